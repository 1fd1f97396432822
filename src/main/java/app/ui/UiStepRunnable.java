/*
 * Packs about thirty small UI and connection actions into one Runnable whose step value picks the
 * case run executes, with one shared constant instance per step. Most cases move the setup wizard
 * between AnimatedViewHolder panels, set MainActivity state, or open and cancel dialogs, so they
 * must run on the main thread. Step 17 opens the socket to the device and then blocks reading from
 * it until step 18 clears MessageSender.connected and closes the socket; blocking network calls
 * are not allowed on the main thread, so step 17 must run on a background thread.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

public final class UiStepRunnable implements Runnable {
    /**
     * Each constant's number matches its case in run, so callers can post or run it directly
     * without creating a new instance.
     */
    public static final UiStepRunnable showFirstPanel = new UiStepRunnable(0);
    public static final UiStepRunnable hideFirstShowSecond = new UiStepRunnable(1);
    public static final UiStepRunnable switchToThirdPanel = new UiStepRunnable(2);
    public static final UiStepRunnable switchToFourthPanel = new UiStepRunnable(3);
    public static final UiStepRunnable switchToFifthPanel = new UiStepRunnable(4);
    public static final UiStepRunnable switchToSixthPanel = new UiStepRunnable(5);
    public static final UiStepRunnable switchToSeventhPanel = new UiStepRunnable(6);
    public static final UiStepRunnable showContinueSeventh = new UiStepRunnable(7);
    public static final UiStepRunnable showContinueEighth = new UiStepRunnable(8);
    public static final UiStepRunnable setSuMode = new UiStepRunnable(9);
    public static final UiStepRunnable enableFlag = new UiStepRunnable(10);
    public static final UiStepRunnable disableFlagOnFour = new UiStepRunnable(11);
    public static final UiStepRunnable showMainView = new UiStepRunnable(12);
    public static final UiStepRunnable showMainViewAnimated = new UiStepRunnable(13);
    public static final UiStepRunnable connectAndClose = new UiStepRunnable(14);
    public static final UiStepRunnable disconnectAndClose = new UiStepRunnable(15);
    public static final UiStepRunnable reportDisconnected = new UiStepRunnable(16);
    public static final UiStepRunnable openSocketConnection = new UiStepRunnable(17);
    public static final UiStepRunnable closeSocketConnection = new UiStepRunnable(18);
    public static final UiStepRunnable refreshOrderList = new UiStepRunnable(19);
    public static final UiStepRunnable showChangeZoneDialog = new UiStepRunnable(20);
    public static final UiStepRunnable openUserDialog = new UiStepRunnable(21);
    public static final UiStepRunnable openManagerDialog = new UiStepRunnable(22);
    public static final UiStepRunnable showButtonNameInput = new UiStepRunnable(23);
    public static final UiStepRunnable showIconSelectDialog = new UiStepRunnable(24);
    public static final UiStepRunnable cancelAddButtonDialog = new UiStepRunnable(25);
    public static final UiStepRunnable cancelOnDuplicateButton = new UiStepRunnable(26);
    public static final UiStepRunnable cancelOnDuplicateSensor = new UiStepRunnable(27);
    public static final UiStepRunnable showSecurityRemoteDetail = new UiStepRunnable(28);
    public static final UiStepRunnable cancelSecurityRemoteDialog = new UiStepRunnable(29);
    
    /**
     * Fixed at construction; values outside the listed cases fall to the default branch.
     */
    public final int step;
    
    public UiStepRunnable(int step) {
        this.step = step;
    }
    
    @Override
    public final void run() {
        switch (step) {
            // Shows the continue area and plays the shared enter animation on it.
            case 0:
                AnimatedViewHolder.continueLayout.setVisibility(View.VISIBLE);
                AnimatedViewHolder.continueLayout.startAnimation(AnimatedViewHolder.enterAnimation);
                return;
            case 1:
                AnimatedViewHolder.showNextPanel(4);
                return;
            // Cases 2 to 8 hide the outgoing panel with 4 (View.INVISIBLE, which keeps its layout
            // space), clear its animation so it stops, then show and animate the incoming panel.
            case 2:
                AnimatedViewHolder.panel1.setVisibility(4);
                AnimatedViewHolder.panel1.clearAnimation();
                AnimatedViewHolder.panel2.setVisibility(View.VISIBLE);
                AnimatedViewHolder.panel2.startAnimation(AnimatedViewHolder.enterAnimation);
                return;
            case 3:
                AnimatedViewHolder.panel2.setVisibility(4);
                AnimatedViewHolder.panel2.clearAnimation();
                AnimatedViewHolder.panel3.setVisibility(View.VISIBLE);
                AnimatedViewHolder.panel3.startAnimation(AnimatedViewHolder.enterAnimation);
                return;
            // Hides panels 2, 3 and 7 together, so panel 4 ends up as the only one shown whichever
            // of them was visible.
            case 4:
                AnimatedViewHolder.panel2.setVisibility(4);
                AnimatedViewHolder.panel2.clearAnimation();
                AnimatedViewHolder.panel3.setVisibility(4);
                AnimatedViewHolder.panel3.clearAnimation();
                AnimatedViewHolder.panel7.setVisibility(4);
                AnimatedViewHolder.panel7.clearAnimation();
                AnimatedViewHolder.panel4.setVisibility(View.VISIBLE);
                AnimatedViewHolder.panel4.startAnimation(AnimatedViewHolder.enterAnimation);
                return;
            case 5:
                AnimatedViewHolder.panel4.setVisibility(4);
                AnimatedViewHolder.panel4.clearAnimation();
                AnimatedViewHolder.panel5.setVisibility(View.VISIBLE);
                AnimatedViewHolder.panel5.startAnimation(AnimatedViewHolder.enterAnimation);
                return;
            case 6:
                AnimatedViewHolder.panel5.setVisibility(4);
                AnimatedViewHolder.panel5.clearAnimation();
                AnimatedViewHolder.panel6.setVisibility(View.VISIBLE);
                AnimatedViewHolder.panel6.startAnimation(AnimatedViewHolder.enterAnimation);
                return;
            // Steps 7 and 8 both leave panel 6, for panel 7 or panel 8 respectively, and show the
            // continue button labelled Continue again.
            case 7:
                AnimatedViewHolder.panel6.setVisibility(4);
                AnimatedViewHolder.panel6.clearAnimation();
                AnimatedViewHolder.panel7.setVisibility(View.VISIBLE);
                AnimatedViewHolder.panel7.startAnimation(AnimatedViewHolder.enterAnimation);
                AnimatedViewHolder.continueLayout.setVisibility(View.VISIBLE);
                AnimatedViewHolder.continueButton.setText(R.string.Continue);
                return;
            case 8:
                AnimatedViewHolder.panel6.setVisibility(4);
                AnimatedViewHolder.panel6.clearAnimation();
                AnimatedViewHolder.panel8.setVisibility(View.VISIBLE);
                AnimatedViewHolder.panel8.startAnimation(AnimatedViewHolder.enterAnimation);
                AnimatedViewHolder.continueLayout.setVisibility(View.VISIBLE);
                AnimatedViewHolder.continueButton.setText(R.string.Continue);
                return;
            // Switches the screen marker to "su" and resets the list state to 0.
            case 9:
                MainActivity.currentScreen = "su";
                ListViewHolder.setListState(0);
                return;
            case 10:
                MainActivity.enabled = true;
                return;
            // Clears flagZ only while screen "4" is current; on any other screen nothing changes.
            case 11:
                if (MainActivity.currentScreen.equals("4")) {
                    ConfigFlags.flagZ = false;
                    return;
                }
                return;
            // addView throws IllegalStateException if contentView still has a parent, so it must
            // be detached first. The animation is picked from the old screen before it is
            // overwritten with "2", so these two steps must stay in this order.
            case 12:
                MainActivity.rootContainer.addView(MainActivity.contentView);
                if (MainActivity.currentScreen.equals("se")) {
                    MainActivity.contentView.startAnimation(MainActivity.scenarioAnimation);
                } else {
                    MainActivity.contentView.startAnimation(MainActivity.defaultAnimation);
                }
                MainActivity.currentScreen = "2";
                return;
            // Same re-attach as step 12, but always with the default animation and with the screen
            // marker left unchanged.
            case 13:
                MainActivity.rootContainer.addView(MainActivity.contentView);
                MainActivity.contentView.startAnimation(MainActivity.defaultAnimation);
                return;
            // Steps 14 and 15 hide the soft keyboard before starting the connect or disconnect
            // flow.
            case 14:
                MainActivity.hideKeyboard();
                ConnectStep.start();
                return;
            case 15:
                MainActivity.hideKeyboard();
                DisconnectStep.start();
                return;
            // Shows the disconnected message only if the app is still offline when this step runs.
            case 16: {
                if (!MainActivity.online) {
                    MainActivity.showMessage(MainActivity.instance.getResources().getString(R.string.disconnected1));
                }
                return;
            }
            // Port 1400 is used for both addresses. The writer is created with autoflush, so each
            // println is sent at once. connected is set only after both streams exist; if opening
            // fails, the trace is printed and the step returns with connected unchanged.
            case 17: {
                boolean isActive = MessageSender.useServerAddress;
                char[] buffer;
                try {
                    Socket hotspotSocket;
                    // Without an active configuration the device's own access point is used
                    if (!isActive) {
                        hotspotSocket = new Socket("192.168.4.1", 1400);
                    } else {
                        hotspotSocket = new Socket(MainActivity.serverAddress, 1400);
                    }
                    MessageSender.socket = hotspotSocket;
                    OutputStreamWriter streamWriter = new OutputStreamWriter(MessageSender.socket.getOutputStream());
                    BufferedWriter bufferedWriter = new BufferedWriter(streamWriter);
                    MessageSender.writer = new PrintWriter(bufferedWriter, true);
                    InputStreamReader inputStreamReader = new InputStreamReader(MessageSender.socket.getInputStream());
                    MessageSender.reader = new BufferedReader(inputStreamReader);
                    MessageSender.connected = true;
                    // Each read fills at most 2048 chars of this single buffer.
                    buffer = new char[2048];
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // Step 18 clears connected and closes the socket. A read blocked on a closed
                    // socket throws, which ends this loop through the catch.
                    while (MessageSender.connected) {
                        int read = MessageSender.reader.read(buffer);
                        // buffer is reused, so only its first read chars are new and the older
                        // tail is cut off. At end of stream read returns -1, substring throws, and
                        // the catch closes the link as step 18 does.
                        String received = new String(buffer);
                        // Example: a 10-char message followed by a 3-char one leaves 3 new chars
                        // and 7 old ones in the buffer, and the substring keeps only the 3 new
                        // ones.
                        MessageSender.receiveBuffer = received.substring(0, read);
                        FileStorage.maxFiles = 20;
                        // Each chunk replaces the previous one in MessageSender.received; nothing
                        // here queues them.
                        MessageSender.received = MessageSender.receiveBuffer;
                        MessageSender.receiveBuffer = null;
                    }
                } catch (Exception e) {
                    // Skipped when step 18 already cleared connected, so a close it began does not
                    // run a second time.
                    if (MessageSender.connected) closeSocketConnection.run();
                }
                return;
            }
            // online and connected are cleared before the socket is closed so the read loop in
            // step 17 stops instead of retrying. Everything after close is in the same try, so if
            // close throws, the ConfigFlags keep their values and the exception is dropped.
            case 18: {
                try {
                    MainActivity.online = false;
                    MessageSender.connected = false;
                    MessageSender.writer = null;
                    MessageSender.reader = null;
                    MessageSender.socket.close();
                    ConfigFlags.flagN = false;
                    ConfigFlags.flagO = false;
                    ConfigFlags.flagP = false;
                    ConfigFlags.flagQ = false;
                    ConfigFlags.flagS = false;
                    ConfigFlags.flagU = false;
                    ConfigFlags.flagV = false;
                    ConfigFlags.flagW = false;
                    ConfigFlags.flagX = false;
                    ConfigFlags.flagY = false;
                    ConfigFlags.flagZ = false;
                    ConfigFlags.flagA = false;
                } catch (Exception e) {
                }
                return;
            }
            // Attaching the scenario adapter again on screen "se" makes the order list rebuild its
            // rows; on other screens nothing happens.
            case 19: {
                if (MainActivity.currentScreen.equals("se")) {
                    ScenarioEditor.orderList.setAdapter(MainActivity.scenarioAdapter);
                    return;
                }
                return;
            }
            // A warning dialog that cannot be cancelled. Its negative button is blanked and gets
            // no listener, so only the positive button, bound to this dialog with 19, closes it.
            case 20: {
                View dialogView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_question_change_zone_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AlertDialog warningDialog = builder.create();
                warningDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                warningDialog.setCancelable(false);
                warningDialog.show();
                TextView detail = dialogView.findViewById(R.id.detail);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                detail.setText(R.string.warningChangeSecurity);
                positiveButton.setText(R.string.iRealized);
                negativeButton.setText("");
                positiveButton.setOnClickListener(new DialogCancelListener2(warningDialog, 19));
                return;
            }
            // Steps 21 and 22 draw the account row in the off style with the user or manager icon,
            // then open the matching dialog for MainActivity.selectedAccountId.
            case 21:
                AccountViews.accountLayout.setBackgroundResource(R.drawable.style_off);
                AccountViews.accountIcon.setBackgroundResource(R.drawable.icon_account_user_secondary);
                UserDialogHelper.showUserDialog(MainActivity.selectedAccountId);
                return;
            case 22:
                AccountViews.accountLayout.setBackgroundResource(R.drawable.style_off);
                AccountViews.accountIcon.setBackgroundResource(R.drawable.icon_account_manager_secondary);
                ManagerDialog.show(MainActivity.selectedAccountId);
                return;
            // Swaps the signal text for the name input field and relabels the negative button to
            // Continue.
            case 23:
                AddButtonDialog.inputField.setVisibility(View.VISIBLE);
                AddButtonDialog.signalText.setVisibility(4);
                AddButtonDialog.detailText.setText(R.string.addButtonDetail6);
                AddButtonDialog.negativeButton.setText(R.string.Continue);
                return;
            // Replaces AddButtonDialog.dialog with the icon picker, so steps 25 to 27 cancel this
            // one from now on. The selected icon is reset to 0 before the adapter is attached. The
            // labels are swapped: the positive view says cancel and the negative view says add.
            case 24: {
                View dialogView = LayoutInflater.from(MainActivity.instance).inflate(R.layout.layout_list_view_limited_height_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                builder.setView(dialogView);
                AddButtonDialog.dialog = builder.create();
                AddButtonDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
                AddButtonDialog.dialog.show();
                TextView title = dialogView.findViewById(R.id.title);
                TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
                TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
                IconSelectAdapter.selectedIcon = 0;
                MainActivity.dialogListView = dialogView.findViewById(R.id.listViewDialog);
                MainActivity.dialogListView.setAdapter(MainActivity.iconSelectAdapter);
                title.setText(R.string.selectIcon);
                positiveButton.setText(R.string.cancel);
                negativeButton.setText(R.string.add);
                positiveButton.setOnClickListener(ClickDispatcher.cancelSearchRemote);
                negativeButton.setOnClickListener(ClickDispatcher.confirmButtonName);
                return;
            }
            // Steps 25, 26 and 27 all cancel whatever dialog AddButtonDialog.dialog currently
            // refers to.
            case 25:
                AddButtonDialog.dialog.cancel();
                return;
            case 26:
                AddButtonDialog.dialog.cancel();
                return;
            case 27:
                AddButtonDialog.dialog.cancel();
                return;
            // Shows the name field in place of the signal text and relabels the negative button to
            // add.
            case 28:
                AddSecurityRemoteDialog.editText.setVisibility(View.VISIBLE);
                AddSecurityRemoteDialog.signalText.setVisibility(4);
                AddSecurityRemoteDialog.detailText.setText(R.string.addSecurityRemoteDetail3);
                AddSecurityRemoteDialog.negativeButton.setText(R.string.add);
                return;
            // Reached by step 29 (cancelSecurityRemoteDialog) and by any step not listed above.
            default:
                AddSecurityRemoteDialog.dialog.cancel();
        }
    }
}
