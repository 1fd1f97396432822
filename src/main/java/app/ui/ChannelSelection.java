/*
 * Static holder of the chosen voice-message channel; reset puts it back to 0.
 */
package app.ui;

// The voice-message channel picked on the voice messages page.
public final class ChannelSelection {

    // Channel whose message is recorded, removed or played.
    public static int selectedChannel;

    public static void reset() {
        selectedChannel = 0;
    }
}
