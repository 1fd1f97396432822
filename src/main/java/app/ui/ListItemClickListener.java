/*
 * Routes item clicks from many list views by a kind code fixed at construction; the shared static
 * instances cover kinds 0 to 11. Most kinds share a debounce: they act only while
 * MainActivity.clickEnabled is true, clear it, start MainActivity's click timeout, set a pressed
 * background below API 21, and then post a delayed task on a new Handler. That task gets the row
 * view, the position or the row's Integer tag. Kinds 1, 2 and 11 skip the debounce and follow
 * their own rules.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

public final class ListItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Chooses the switch branch; any value above 10 takes the default saved-file branch.
     */
    public final int kind;

    public ListItemClickListener(int kind) {
        this.kind = kind;
    }

    /**
     * One shared listener per list, with the argument as its kind; savedDeviceClick's 11 lands in
     * the default branch.
     */
    public static final ListItemClickListener mainPageClick = new ListItemClickListener(0);
    public static final ListItemClickListener deviceItemClick = new ListItemClickListener(1);
    public static final ListItemClickListener deviceAccessClick = new ListItemClickListener(2);
    public static final ListItemClickListener managerItemClick = new ListItemClickListener(3);
    public static final ListItemClickListener outputItemClick = new ListItemClickListener(4);
    public static final ListItemClickListener deviceSettingsClick = new ListItemClickListener(5);
    public static final ListItemClickListener remoteItemClick = new ListItemClickListener(6);
    public static final ListItemClickListener userItemClick = new ListItemClickListener(7);
    public static final ListItemClickListener networkItemClick = new ListItemClickListener(8);
    public static final ListItemClickListener cameraItemClick = new ListItemClickListener(9);
    public static final ListItemClickListener zoneItemClick = new ListItemClickListener(10);
    public static final ListItemClickListener savedDeviceClick = new ListItemClickListener(11);

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        switch (kind){
            case 0:
                if(MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    // Stores the main list's first visible row in MainActivity.savedScrollPosition
                    // before the selection task is posted 300 ms later.
                    MainActivity.savedScrollPosition = MainActivity.mainListView.getFirstVisiblePosition();
                    new Handler().postDelayed(new DelayedItemSelectTask(position, 0), 300);
                }
                break;
            case 1:
                // Device rows must carry a non-null Integer tag, because it is unboxed below.
                final Integer tag = (Integer) view.getTag();
                // Positions past the end of deviceItems don't map to a device. They open DialogTask
                // with the tag instead.
                if(position < MainActivity.deviceItems.size())
                {
                    final int deviceTag = tag;
                    final Boolean manualControl = PremiumGate.targetState;
                    final DeviceItem2 device = MainActivity.deviceItems.get(position);
                    // In remote mode the tap switches the device straight away by its tag;
                    // otherwise the row is only selected.
                    if(MainActivity.remoteMode)
                    {
                        final Boolean turn;
                        if(!device.isOn)
                        {
                            // Turning on must pass the check first
                            if(!PremiumGate.isAllowed()) return;
                            turn = Boolean.TRUE;
                        }
                        else turn = Boolean.FALSE;
                        AppUtils.setDeviceState(deviceTag, turn);
                    }
                    else
                    {
                        // Marks the row as selected and redraws the list, so the new selection is
                        // drawn before DelayedDeviceSelectTask runs 100 ms later.
                        MainActivity.selectedPosition = position;
                        MainActivity.deviceListView.invalidateViews();
                        new Handler().postDelayed(new DelayedDeviceSelectTask(device, deviceTag), 100);
                    }
                }
                else
                {
                    MainActivity.selectedPosition = position;
                    MainActivity.deviceListView.invalidateViews();
                    new Handler().postDelayed(new DialogTask(tag, 2), 100);
                }
                break;
            case 2:
                // This kind has no clickEnabled check. Below API 21 it also posts a dialog click
                // task with code 1 after 300 ms, in addition to the steps that follow.
                if(MainActivity.sdkVersion < 21) {
                    view.setBackgroundResource(R.drawable.style_click_after);
                    UiHelpers.postDialogClickTask(view, 1, new Handler(), 300L);
                }
                final Integer accessIndex = (Integer) view.getTag();
                // The message appears only when remote mode is on and remote use is not allowed;
                // both operands of & are always evaluated.
                if(MainActivity.remoteMode & !ItemEditor.remoteAllowed) UiHelpers.showMessage(MainActivity.context, R.string.disabledRemote);
                else
                {
                    final int accessCode = accessIndex;
                    // When hasAccess returns false, nothing more is done here.
                    if(AppUtils.hasAccess("myAccountAccessDevices"))
                    {
                        // The tag's int becomes the third char of the request string through a
                        // narrowing cast that keeps only its low 16 bits; for example, tag 3 gives
                        // char 3.
                        final char[] code = {'\u0015', '\u0017', (char) accessCode};
                        SendQuestionDialog.showSendQuestion(String.valueOf(code));
                    }
                }
                break;
            case 3:
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if(MainActivity.sdkVersion < 21) view.setBackgroundResource(R.drawable.style_click_after);
                    // Kinds 3, 6 and 7 post helper tasks with codes 17, 20 and 7 after 100 ms.
                    UiHelpers.postDialogClickTask(view, 17, new Handler(), 100L);
                }
                break;
            case 4:
                if(MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if(MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    // Kinds 4, 8, 9 and 10 pass the row position and their own kind, as the code,
                    // to DialogActionRunner.
                    new Handler().postDelayed(new DialogActionRunner(view, position, 7), 100);
                }
                break;
            case 5:
                // Kind 5 reads the row's tag before the debounce and passes it with code 2 to
                // DelayedClickTask.
                final Integer accessIndex2 = (Integer) view.getTag();
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if(MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new DelayedClickTask(view, accessIndex2, 2), 100);
                }
                break;
            case 6:
                if(MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if (MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    UiHelpers.postDialogClickTask(view, 20, new Handler(), 100L);
                }
                break;
            case 7:
                if(MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if(MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    UiHelpers.postCheckBoxDialogTask(view, 7, new Handler(), 100L);
                }
                break;
            case 8:
                if(MainActivity.clickEnabled) {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if(MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new DialogActionRunner(view, position, 8), 100);
                }
                break;
            case 9:
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if(MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new DialogActionRunner(view, position, 9), 100);
                }
                break;
            case 10:
                if(MainActivity.clickEnabled)
                {
                    MainActivity.clickEnabled = Boolean.FALSE;
                    MainActivity.startClickTimeout();
                    if(MainActivity.sdkVersion < 21)
                        view.setBackgroundResource(R.drawable.style_click_after);
                    new Handler().postDelayed(new DialogActionRunner(view, position, 10), 100);
                }
                break;
            // Kind 11 has no debounce: it selects the saved file at this position, plays the click
            // animation on the container and switches to layout 3.
            default:
                FileStorage.selectPreferenceFile(FileStorage.savedFiles.get(position).prefsName);
                ListViewHolder.container.startAnimation(MainActivity.clickAnimation);
                ListViewHolder.showLayout(3);
                break;
        }
    }
}
