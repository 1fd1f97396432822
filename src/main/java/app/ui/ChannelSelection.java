package app.ui;

// The voice-message channel picked on the voice messages page.
public final class ChannelSelection {

    // Channel whose message is removed or played.
    public static int selectedChannel;

    // Channel a new message is recorded on.
    public static int selectedIndex;

    public static void reset() {
        selectedChannel = 0;
        selectedIndex = 0;
    }
}
