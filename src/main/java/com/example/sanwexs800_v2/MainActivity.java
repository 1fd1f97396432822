/*
 * Hosts the whole app in one activity. onCreate stores itself and shared services in static
 * fields, builds the main layout, either opens the setup wizard or posts the main page, and starts
 * a once-a-second sync loop. Pages are not separate screens: openPage clears the title, page and
 * sub-page containers and fills them for one position of the main list, and closePage rebuilds the
 * main list. List pages copy names from the static item lists into ArrayAdapters and tag rows with
 * indexes or ids that the click listeners read back. unsaved feeds the back-button prompt, and
 * openPage lets refreshData re-open the current list page.
 */
package com.example.sanwexs800_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import java.util.ArrayList;
import java.util.function.Function;

import app.ui.*;

/**
 * The app's start: holds the static state the pages read and runs the setup wizard or the main page.
 */
public class MainActivity extends Activity {
    // One activity under the names the pages read it by.
    public static Context context;
    /**
     * All of these are set in onCreate, so static code that runs before it sees null.
     */
    public static MainActivity instance;
    public static SharedPreferences preferences;
    /**
     * Boxed, so comparisons such as sdkVersion < 21 unbox it.
     */
    public static Integer sdkVersion;
    public static InputMethodManager inputMethodManager;

    /**
     * Shared tap lock: handlers set it to FALSE, and startClickTimeout sets it back after 250 ms.
     */
    public static Boolean clickEnabled = Boolean.TRUE;
    /**
     * A second lock with its own 250 ms release in restoreClickable.
     */
    public static boolean clickable = true;
    public static boolean enabled;
    public static boolean online;
    public static boolean remoteMode;
    public static boolean passwordSaved;
    /**
     * Screen codes seen here: "l" wizard, "2" main list, "p" a page, or a page key such as "spe",
     * "pe" or "sye"; onBackPressed treats "2" as the top.
     */
    public static String currentScreen = "";
    // Why the SIM dialog is open: "ape" from the app settings page, "l" to send a held SMS.
    public static String currentMode = "";
    public static String currentText = "";
    /**
     * Set together with currentScreen for pages 3, 4 and 5.
     */
    public static String pendingPage = "";
    /**
     * Cleared by SettingsPages.show before it reopens a page.
     */
    public static boolean nestedPage;
    // The device's address on Wi-Fi, from the "serverAddress" preference.
    public static String serverAddress;
    /**
     * Overwritten with serverAddress on every tick while online.
     */
    public static String connectionAddress = "";
    /**
     * MessageSender.socket while online and null otherwise, refreshed by syncTick.
     */
    public static Object connection;

    // Containers of the main layout.
    public static LinearLayout rootContainer;
    public static View contentView;
    public static LinearLayout titleLayout;
    public static LinearLayout pageLayout;
    public static LinearLayout subPageLayout;
    public static View titleView;
    public static View pageView;
    public static TextView actionButton;
    public static TextView emptyView;
    public static ListView mainListView;
    public static ListView listView;
    public static ListView deviceListView;
    public static ListView dialogListView;
    public static AlertDialog confirmDialog;
    public static boolean confirmDialogCancelled;
    /**
     * The main list is scrolled to this row each time it is shown.
     */
    public static int savedScrollPosition;
    public static int scrollPosition;
    /**
     * -1 means no row is selected.
     */
    public static int selectedPosition = -1;

    public static Animation clickAnimation;
    public static Animation defaultAnimation;
    public static Animation scenarioAnimation;
    public static Animation pageAnimation;

    /**
     * Created once in onCreate and tied to this activity's context.
     */
    public static IconSelectAdapter iconSelectAdapter;
    public static BaseAdapter scenarioAdapter;
    public static BaseAdapter accountAdapter;

    // The device's items, as the pages list them.
    public static final ArrayList<ZoneItem> zones = new ArrayList<>();
    public static final ArrayList<WirelessSensorItem> sensors = new ArrayList<>();
    public static final ArrayList<RelayItem> relays = new ArrayList<>();
    public static final ArrayList<RemoteEntry> remotes = new ArrayList<>();
    public static final ArrayList<ButtonItem> buttons = new ArrayList<>();
    public static final ArrayList<CameraViewer.Camera> cameras = new ArrayList<>();
    public static final ArrayList<WifiNetwork> wifiNetworks = new ArrayList<>();
    public static final ArrayList<DeviceItem2> deviceItems = new ArrayList<>();
    public static final ArrayList<ItemOption> optionItems = new ArrayList<>();
    public static final ArrayList<IconItem> iconItems = new ArrayList<>();
    public static final ArrayList<OrderItem> orderItems = new ArrayList<>();
    public static final ArrayList<Scenario> scenarios = new ArrayList<>();
    public static final ArrayList<AccountEntry> managers = new ArrayList<>();
    public static final ArrayList<User> users = new ArrayList<>();

    // Device state the pages show.
    public static int accessLevel;
    public static int accountId;
    public static int accountType;
    public static Integer selectedAccountId;
    public static int lockMode;
    public static String lock1Name = "";
    public static String lock2Name = "";
    public static String lock3Name = "";
    public static String armModeName1 = "";
    public static String armModeName2 = "";
    public static String armModeName3 = "";
    public static String armLabel = "";
    public static String partArmLabel = "";
    public static String fireLabel = "";
    public static boolean hasCooler;
    public static boolean coolerEnabled;
    public static int pulseSeconds = 10;
    public static Boolean inputVoltageConnected;
    public static boolean inputVoltageMonitored;
    public static boolean chargeAutoEnabled;
    public static String chargeCode = "";
    public static int checkDays = 7;
    public static Integer remainingDays;
    /**
     * Boxed so that null can stand for no stored "SD3" value.
     */
    public static Integer simIndex;
    public static boolean sd4Enabled;
    public static boolean exclusiveOptionEnabled;
    public static boolean speakerConnected;
    public static Boolean speakerProtection = Boolean.FALSE;
    public static boolean timeKnown;
    public static boolean timeEdited;
    public static boolean timeSwitchOn;
    public static String currentDateText = "";
    public static String currentTimeText = "";
    public static int deviceYear;
    public static int deviceMonth;
    public static int deviceDay;
    public static int deviceWeekDay;
    public static int deviceHour;
    public static int deviceMinute;

    public String selectedItem;
    public View floatingButton;

    /**
     * Bound to the main looper, so its posts run on the UI thread; every delay in this class goes
     * through it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 while the main list shows; otherwise the position last passed to openPage.
     */
    private static int openPage = -1;
    /**
     * Set by markUnsaved and cleared whenever the main list is rebuilt.
     */
    private static boolean unsaved;
    // Pages of the main list that list items; refreshData redraws them.
    private static final java.util.List<Integer> LIST_PAGES = java.util.Arrays.asList(9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and instance are the same object; static code uses context for resources and
        // instance for instance methods such as openPage.
        context = instance = this;
        sdkVersion = Build.VERSION.SDK_INT;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A re-created screen keeps the saved device the user opened.
        if (savedInstanceState == null || preferences == null) preferences = getSharedPreferences("file_0", MODE_PRIVATE);
        // The server address lives in its own "settings" file and is read on every create.
        serverAddress = getSharedPreferences("settings", MODE_PRIVATE).getString("serverAddress", "");
        // An empty address turns off the sender's use of it.
        MessageSender.useServerAddress = !serverAddress.isEmpty();
        String sim = preferences.getString("SD3", null);
        // "SD3" is stored as text and parsed back; with no stored value simIndex stays null rather
        // than 0.
        simIndex = sim == null ? null : Integer.valueOf(sim);
        // "SD4" counts as on only for the exact text "1"; a missing value reads as "0", so off.
        sd4Enabled = "1".equals(preferences.getString("SD4", "0"));
        // timeSwitchOn starts as a copy, and onSd4Changed copies it again after sd4Enabled
        // changes.
        timeSwitchOn = sd4Enabled;
        // Four separately loaded animations, so starting one on a view does not touch another's
        // state.
        clickAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        defaultAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        scenarioAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        pageAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        iconSelectAdapter = new IconSelectAdapter(this);
        scenarioAdapter = new OrderListAdapter(this);
        accountAdapter = new ReceiveAccountAdapter(this);

        setContentView(R.layout.layout_main);
        rootContainer = findViewById(R.id.rootContainer);
        // Inflated without attaching; onBackPressed takes a missing parent to mean the content is
        // not on screen.
        contentView = getLayoutInflater().inflate(R.layout.layout_main_content, rootContainer, false);
        titleLayout = contentView.findViewById(R.id.titleLayout);
        pageLayout = contentView.findViewById(R.id.pageLayout);
        subPageLayout = contentView.findViewById(R.id.subPageLayout);
        actionButton = contentView.findViewById(R.id.actionButton);
        emptyView = contentView.findViewById(R.id.emptyView);
        floatingButton = contentView.findViewById(R.id.floatingButton);
        // The listener gets the floating button cast to RelativeLayout, so the layout's view has
        // to be one.
        floatingButton.setOnClickListener(new FloatingButtonClickListener((RelativeLayout) floatingButton, 0));
        AccountViews.accountRow = contentView.findViewById(R.id.accountRow);
        AccountViews.accountLayout = contentView.findViewById(R.id.accountLayout);
        AccountViews.accountIcon = contentView.findViewById(R.id.accountIcon);
        AccountViews.accountName = contentView.findViewById(R.id.accountName);
        // Each row holds the four ids of one lock option in the order option, text, icon, image,
        // matching the four AccountViews arrays filled below.
        int[][] lockIds = {{R.id.lockOption1, R.id.lockText1, R.id.lockIcon1, R.id.lockImage1},
                {R.id.lockOption2, R.id.lockText2, R.id.lockIcon2, R.id.lockImage2},
                {R.id.lockOption3, R.id.lockText3, R.id.lockIcon3, R.id.lockImage3},
                {R.id.lockOption4, R.id.lockText4, R.id.lockIcon4, R.id.lockImage4}};
        for (int i = 0; i < 4; i++) {
            AccountViews.optionLayouts[i] = contentView.findViewById(lockIds[i][0]);
            AccountViews.optionTexts[i] = contentView.findViewById(lockIds[i][1]);
            AccountViews.lockIcons[i] = contentView.findViewById(lockIds[i][2]);
            AccountViews.lockBackgrounds[i] = contentView.findViewById(lockIds[i][3]);
        }
        // The main list is created once and reattached on every return, keeping its adapter and
        // click listener.
        mainListView = new ListView(this);
        mainListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.mainPages)));
        mainListView.setOnItemClickListener(ListItemClickListener.mainPageClick);

        // The saved-device list is cleared before loading, so a re-created activity does not keep
        // duplicates.
        FileStorage.savedFiles.clear();
        FileStorage.loadSavedFiles();
        // Without the device's SIM number the app has not been set up yet.
        if (!preferences.contains("SR2")) {
            SetupWizard.open(this, rootContainer);
        } else {
            // The main page is posted rather than built now, so it runs after onCreate returns.
            handler.post(new DelayedAction(this, 0));
        }
        // The sync loop starts one second after create, whichever branch ran.
        handler.postDelayed(syncTick, 1000);
    }

    // Once a second: keeps the Wi-Fi link and asks the device for what the app has not loaded yet.
    private static final Runnable syncTick = new Runnable() {
        @Override
        public void run() {
            // Counts the cooldown down by one per tick and stops at zero.
            if (FileStorage.syncCooldown > 0) FileStorage.syncCooldown--;
            if (online) {
                // The link the user opened is kept: syncIfConnected opens it again if it drops.
                connectionAddress = serverAddress;
                connection = MessageSender.socket;
                FileStorage.checkFlagsAndSend();
            } else {
                connection = null;
                FileStorage.syncIfConnected();
                // online turns true on the tick that finds a connection, so the online branch runs
                // from the next tick.
                if (MessageSender.connected) online = true;
            }
            // Re-posts itself; onDestroy removing it is the only stop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // syncTick and handler are static, so a queued tick would otherwise keep running after the
        // activity is gone.
        handler.removeCallbacks(syncTick);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the SMS permissions hold a message back; Wi-Fi permissions are asked for the link.
        if (permissions.length == 0 || !permissions[0].endsWith("_SMS") && !permissions[0].endsWith("READ_PHONE_STATE")) {
            return;
        }
        // An empty request, as from a cancelled prompt, has returned above before grantResults[0]
        // is read.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Asks for the next missing permission, or sends the message held meanwhile.
            SmsSender.requestReceivePermissions();
        } else {
            // A single denial ends the chain with false.
            SmsSender.onPermissionResult(false);
        }
    }

    /** Back from a page returns to the main page; with a changed setting it first asks to apply it. */
    @Override
    public void onBackPressed() {
        // With no content on screen or the main list showing, back goes to the system and leaves
        // the activity.
        if (contentView.getParent() == null || currentScreen.equals("2")) {
            super.onBackPressed();
        } else if (unsaved) {
            // The question stays open and its buttons decide, so nothing closes here.
            confirmDialog = ask(R.string.applyChanges);
            // Reset each time the prompt opens.
            confirmDialogCancelled = false;
            confirmDialog.findViewById(R.id.positiveButton).setOnClickListener(ButtonClickListener.applyCurrentScreen);
            confirmDialog.findViewById(R.id.negativeButton).setOnClickListener(v -> {
                confirmDialog.cancel();
                // Choosing no discards the change: closePage rebuilds the main list, which also
                // clears unsaved.
                closePage();
            });
        } else {
            closePage();
        }
    }

    /** Shows the main page: the account row and the list of the app's pages. */
    public void updatePage() {
        showMainPage();
    }

    public static void showMainPage() {
        // Removes the wizard or any other root content before the main view is added back.
        rootContainer.removeAllViews();
        UiStepRunnable.showMainView.run();
        showMainList();
    }

    public static void closePage() {
        showMainList();
    }

    private static void showMainList() {
        // With no open page, refreshData cannot re-open a list page over the main list.
        openPage = -1;
        // Leaving a page drops pending changes without asking.
        unsaved = false;
        clearPage();
        addTitle(context.getString(R.string.app_name));
        pageLayout.addView(mainListView);
        mainListView.setSelection(savedScrollPosition);
        // accountType 0 reads the manager list and any other value the user list; when that list
        // is empty the account row stays hidden from clearPage.
        boolean manager = accountType == 0;
        if (manager ? !managers.isEmpty() : !users.isEmpty()) {
            AccountViews.accountRow.setVisibility(View.VISIBLE);
            // A tap on the row opens the app's own account.
            selectedAccountId = accountId;
            AccountViews.updateAccountAndLock();
        }
        // With "2" set, the next back press leaves the app.
        currentScreen = "2";
    }

    private static void addTitle(String title) {
        TextView titleText = new TextView(context);
        titleText.setText(title);
        // Size 20 in scaled pixels, with padding of 24 raw pixels on every side.
        titleText.setTextSize(20);
        titleText.setPadding(24, 24, 24, 24);
        titleLayout.addView(titleText);
    }

    /**
     * Empties all three containers and hides the optional controls, so each page adds only what it
     * needs.
     */
    private static void clearPage() {
        titleLayout.removeAllViews();
        pageLayout.removeAllViews();
        subPageLayout.removeAllViews();
        emptyView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        AccountViews.accountRow.setVisibility(View.GONE);
    }

    /** Opens the page at position of the main list (R.array.mainPages). */
    public void openPage(int position) {
        clearPage();
        openPage = position;
        // "p" is the default; pages 3, 4 and 5 replace it with their own key.
        currentScreen = "p";
        // Steps that act at once get the main list view as their view argument, since there is no
        // row view here.
        View row = mainListView;
        // position has to be within R.array.mainPages, or this lookup throws before the switch.
        String title = getResources().getStringArray(R.array.mainPages)[position];
        switch (position) {
            case 0: SimSettings.showAppSettings(); break;
            // Pages 1, 3, 4 and 5 show the action button; pages 0 and 2 draw without it.
            case 1: showApplyPage(); TimeSettings.showTimeSettings(); break;
            case 2: AlarmSettings.showPage(); break;
            case 3: showApplyPage(); pendingPage = "spe"; currentScreen = "spe"; SpeakerProtectionPage.showSpeakerProtection(); break;
            case 4: showApplyPage(); pendingPage = currentScreen = "pe"; PeSettingsPage.showSettings(); break;
            case 5: showApplyPage(); pendingPage = currentScreen = "sye"; SyeSettingsPage.showSettings(SyeSettingsPage.selection); break;
            // SIM rows are tagged 22, 23 and 21 in array order and simRowClick posts that dialog
            // code, so the first row opens code 22.
            case 6: showList(title, getResources().getStringArray(R.array.simRows), new int[]{22, 23, 21}, simRowClick); break;
            // Steps that only open a dialog or act at once return to the main list straight away,
            // leaving any dialog over it.
            case 7: UiHelpers.postDialogClickTask(row, 19, handler, 0); closePage(); break;
            case 8: RelayControlState.show(); closePage(); break;
            case 9:
                // A long tap asks to enable or disable the zone.
                showList(title, names(zones, z -> z.name), null, ListItemClickListener.zoneItemClick)
                        .setOnItemLongClickListener((parent, view, i, id) -> longTap(new DialogClickListener(null, zones.get(i), 1), view));
                break;
            case 10: showList(title, names(relays, r -> r.name), null, ListItemClickListener.outputItemClick); break;
            case 11: showSensors(title); break;
            case 12: showRemotes(title); break;
            case 13: showButtons(title); break;
            case 14: showList(title, channels(), null, channelClick); break;
            case 15: showDevices(title); break;
            // Pages 16 and 17 list the same device names and differ only in their click listener.
            case 16: showList(title, names(deviceItems, d -> d.name), indexes(deviceItems.size(), false), ListItemClickListener.deviceSettingsClick); break;
            case 17: showList(title, names(deviceItems, d -> d.name), indexes(deviceItems.size(), false), ListItemClickListener.deviceAccessClick); break;
            // The extra last row is tagged -1, which scenarioClick opens in the editor without a
            // remove link.
            case 18: showList(title, withNew(names(scenarios, s -> s.name)), indexes(scenarios.size(), true), scenarioClick); break;
            case 19:
                // Account rows are tagged with account ids, not indexes, and the last "new" row
                // keeps -1.
                showList(title, withNew(names(managers, a -> a.name)), ids(managers), ListItemClickListener.managerItemClick);
                addSubPageButton(R.string.callAndSms, ActionClickListener.sendCallSmsPress);
                break;
            case 20: showList(title, withNew(names(users, a -> a.name)), ids(users), ListItemClickListener.userItemClick); break;
            case 21: showSavedDevices(title); break;
            case 22: showList(title, names(wifiNetworks, n -> n.name), null, ListItemClickListener.networkItemClick); break;
            case 23: showList(title, names(cameras, c -> c.name), null, ListItemClickListener.cameraItemClick); break;
            case 24: ActionClickListener.onlineConnectPress.onClick(row); closePage(); break;
            case 25: ButtonClickListener.connect.onClick(row); closePage(); break;
            case 26: ButtonClickListener.disconnect.onClick(row); closePage(); break;
            // Page 27 closes first, so the reset runs with the main list on screen.
            case 27: closePage(); ClickDispatcher.resetState.onClick(row); break;
            // Any position past 27 exits the app.
            default: ClickDispatcher.exitApp.onClick(row); break;
        }
    }

    private static void showApplyPage() {
        actionButton.setVisibility(View.VISIBLE);
    }
    /** A list page: rows named names, tagged with tags (or none), clicked through listener. */
    private static ListView showList(String title, String[] names, int[] tags, AdapterView.OnItemClickListener listener) {
        addTitle(title);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Tags are set in getView because rows are recycled, and a recycled row would
                // otherwise keep the tag of its earlier position.
                row.setTag(tags == null ? null : tags[position]);
                return row;
            }
        });
        listView.setOnItemClickListener(listener);
        // listView always points at the newest list page; showRemotes and showSavedDevices rely on
        // that.
        pageLayout.addView(listView);
        return listView;
    }

    // Devices, then the other items (options) whose names the item editor changes; tags are indexes.
    private static void showDevices(String title) {
        String[] devices = names(deviceItems, d -> d.name);
        String[] options = names(optionItems, o -> o.name);
        String[] rows = java.util.Arrays.copyOf(devices, devices.length + options.length);
        System.arraycopy(options, 0, rows, devices.length, options.length);
        int[] tags = indexes(rows.length, false);
        // Option rows restart their tags at 0: 3 devices and 2 options give 0, 1, 2, 0, 1, so the
        // tag alone does not tell a device row from an option row.
        for (int i = devices.length; i < rows.length; i++) tags[i] = i - devices.length;
        deviceListView = showList(title, rows, tags, ListItemClickListener.deviceItemClick);
    }

    private static boolean longTap(View.OnClickListener listener, View view) {
        listener.onClick(view);
        // true consumes the long press, so the normal click does not fire as well.
        return true;
    }

    // Wireless sensors: a tap opens the sensor, a long tap asks to enable or disable it.
    private static void showSensors(String title) {
        // Unlike other list pages these rows carry no tag; both handlers index sensors by
        // position.
        showList(title, names(sensors, w -> w.name), null, (parent, view, position, id) -> WirelessSensorDialog.show(sensors.get(position)))
                .setOnItemLongClickListener((parent, view, position, id) -> longTap(new DialogClickListener(null, sensors.get(position), 0), view));
        WirelessSensorDialog.addButton = addSubPageButton(R.string.addNewWirelessSensor, ActionClickListener.floatingSecondPress);
    }

    private static <T> String[] names(ArrayList<T> items, Function<T, String> name) {
        String[] names = new String[items.size()];
        // No items give an empty array, and so an empty list.
        for (int i = 0; i < names.length; i++) names[i] = name.apply(items.get(i));
        return names;
    }

    private static String[] withNew(String[] names) {
        String[] all = java.util.Arrays.copyOf(names, names.length + 1);
        // The appended row is always last, matching the -1 tag that indexes adds.
        all[names.length] = context.getString(R.string.newItem);
        return all;
    }

    // Row tags 0..count-1, and -1 for a last "new" row when withNew.
    private static int[] indexes(int count, boolean withNew) {
        int[] tags = new int[withNew ? count + 1 : count];
        // For example, count 2 with withNew gives 0, 1, -1.
        for (int i = 0; i < tags.length; i++) tags[i] = i < count ? i : -1;
        return tags;
    }

    private static int[] ids(ArrayList<? extends Account> accounts) {
        int[] tags = indexes(accounts.size(), true);
        // Overwrites the leading entries with ids and leaves the trailing -1 for the new row; ids
        // 7 and 9 give 7, 9, -1.
        for (int i = 0; i < accounts.size(); i++) tags[i] = accounts.get(i).id;
        return tags;
    }

    private static String[] channels() {
        String[] names = new String[DialogState.channelStates.length];
        // Numbered from 1 for display: three channel states give the channel word followed by 1, 2
        // and 3.
        for (int i = 0; i < names.length; i++) names[i] = context.getString(R.string.channel) + " " + (i + 1);
        return names;
    }

    // SIM rows post the dialog of their code (device SIM number, charge check, USSD).
    private static final AdapterView.OnItemClickListener simRowClick = (parent, view, position, id) ->
            UiHelpers.postDialogClickTask(view, (Integer) view.getTag(), handler, 100L);

    // A scenario opens in the editor; an existing one can be removed from there.
    private static final AdapterView.OnItemClickListener scenarioClick = (parent, view, position, id) -> {
        // The tag from indexes: a scenario position, or -1 for the new row.
        int index = (Integer) view.getTag();
        ScenarioEditor.showScenario(index);
        // The action button shows for new and existing scenarios alike.
        actionButton.setVisibility(View.VISIBLE);
        // A new scenario stops here, without a remove link.
        if (index < 0) return;
        // Reset each time an existing scenario is opened.
        ScenarioIndexHolder.scenarioIndex = -1;
        // The remove link goes into the title row, beside the page title.
        TextView remove = new TextView(context);
        remove.setText(R.string.remove);
        remove.setPadding(24, 8, 24, 8);
        remove.setTextColor(context.getResources().getColor(R.color.colorWarning));
        remove.setOnClickListener(v -> {
            AlertDialog dialog = ask(R.string.removeScenario);
            // Removed, the scenario's editor gives way to the scenario list.
            dialog.findViewById(R.id.positiveButton).setOnClickListener(v2 -> {
                // DialogActionListener2 with kind 3 runs first; openPage(18) then redraws the
                // scenario list, which also clears the editor and the remove link.
                new DialogActionListener2(dialog, index, 3).onClick(v2);
                instance.openPage(18);
            });
        });
        titleLayout.addView(remove);
    };

    // A channel's voice message: record, remove or play it.
    private static final AdapterView.OnItemClickListener channelClick = (parent, view, position, id) -> {
        // The chosen channel goes into a shared field before any action runs.
        ChannelSelection.selectedChannel = position;
        // Turns channelStates[position] into 1 or 0 for the remove listener.
        int count = DialogState.channelStates[position] ? 1 : 0;
        String[] actions = {context.getString(R.string.record), context.getString(R.string.remove), context.getString(R.string.play)};
        // A one-slot array lets the item lambda reach the dialog, which is only assigned after
        // create.
        AlertDialog[] choice = new AlertDialog[1];
        choice[0] = new AlertDialog.Builder(context).setItems(actions, (dialog, which) -> {
            if (which == 0) new RecordOrRemoveListener(false, false, 1).onClick(view);
            else if (which == 1) new RecordOrRemoveListener(count, false, false).onClick(view);
            else new DialogButtonListener(choice[0], 24).onClick(view);
        }).create();
        choice[0].show();
    };

    private static void showRemotes(String title) {
        addTitle(title);
        listView = new ListView(context);
        // Remote rows come from RemoteListAdapter rather than a name array, and listView points at
        // this list.
        listView.setAdapter(new RemoteListAdapter(context));
        listView.setOnItemClickListener(ListItemClickListener.remoteItemClick);
        pageLayout.addView(listView);
        // Both add buttons open their dialog at stage 0.
        addSubPageButton(R.string.addNewSecurityRemote, v -> AddSecurityRemoteDialog.showState(0));
        addSubPageButton(R.string.addNewButton, v -> AddButtonDialog.showStage(0));
    }

    private static TextView addSubPageButton(int text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(24, 24, 24, 24);
        button.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        button.setOnClickListener(listener);
        subPageLayout.addView(button);
        // Returned so callers can keep it, as showSensors does for WirelessSensorDialog.addButton.
        return button;
    }

    // Buttons of the remotes: each row offers rename, change icon and remove.
    private static void showButtons(String title) {
        int[] tags = new int[buttons.size()];
        // Rows are tagged with button ids, not positions.
        for (int i = 0; i < tags.length; i++) tags[i] = buttons.get(i).id;
        // The toast is made on each page open and kept in ButtonsPage.
        ButtonsPage.toast = Toast.makeText(context, R.string.button, Toast.LENGTH_SHORT);
        showList(title, names(buttons, b -> b.name), tags, (parent, view, position, id) -> {
            String[] actions = {context.getString(R.string.rename), context.getString(R.string.changeIcon), context.getString(R.string.remove)};
            new AlertDialog.Builder(context).setItems(actions, (dialog, which) ->
                    handler.postDelayed(new DialogActionRunner(view, which, 1), 100)).show();
        });
    }

    // Saved devices: a tap opens one, a long tap asks to delete it.
    private static void showSavedDevices(String title) {
        String[] names = new String[FileStorage.savedFiles.size()];
        for (int i = 0; i < names.length; i++) {
            DeviceItem saved = FileStorage.savedFiles.get(i);
            // A saved device without a name falls back to its preferences file name.
            names[i] = saved.name != null ? saved.name : saved.prefsName;
        }
        ListViewHolder.fileListView = showList(title, names, null, ListItemClickListener.savedDeviceClick);
        ListViewHolder.container = pageLayout;
        // listView here is the list that showList just made.
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            AlertDialog dialog = ask(R.string.removeSavedDevice);
            dialog.findViewById(R.id.positiveButton).setOnClickListener(v -> {
                new DialogActionListener2(dialog, position, 0).onClick(v);
                // refreshData re-opens page 21 from FileStorage.savedFiles after the listener has
                // run.
                refreshData();
            });
            // true keeps the long press from also opening the device.
            return true;
        });
    }

    /** A yes/no question on the app's simple dialog; no closes it, the caller sets yes. */
    private static AlertDialog ask(int message) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_simple_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        // The animation style is set before show, so the opening already uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        // The dialog is shown before it is returned, so callers can look up its buttons with
        // dialog.findViewById.
        dialog.show();
        ((TextView) dialogView.findViewById(R.id.textView)).setText(message);
        TextView yes = dialogView.findViewById(R.id.positiveButton);
        TextView no = dialogView.findViewById(R.id.negativeButton);
        yes.setText(R.string.yes);
        no.setText(R.string.no);
        // No closes the dialog through code 0; yes has no listener until the caller adds one.
        no.setOnClickListener(new DialogButtonListener(dialog, 0));
        return dialog;
    }

    public static void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Releases the click lock taken by a tap, before the tap's delayed step runs. */
    public static void startClickTimeout() {
        // The release is purely timed: it comes 250 ms after the call, whether or not the posted
        // step has run.
        handler.postDelayed(() -> clickEnabled = Boolean.TRUE, 250);
    }

    public static void restoreClickable() {
        // The same 250 ms timed release, for the clickable flag.
        handler.postDelayed(() -> clickable = true, 250);
    }

    public static void hideKeyboard() {
        // Uses the root container's window token, so it works whichever field has focus.
        inputMethodManager.hideSoftInputFromWindow(rootContainer.getWindowToken(), 0);
    }

    public static void handleOffline() {
        // Going offline drops the open page, and any unsaved change with it, through the main list
        // rebuild.
        closePage();
    }

    /** A page's setting was changed: back asks whether to apply it. */
    public static void markUnsaved() {
        unsaved = true;
    }

    public static void onSettingChanged() {
        // Marks the time as edited as well, so both the time flag and the back prompt change.
        timeEdited = true;
        markUnsaved();
    }

    public static void onSwitchToggled() {
        markUnsaved();
    }

    public static void onSd4Changed() {
        // Copies after the change, so callers set sd4Enabled first.
        timeSwitchOn = sd4Enabled;
    }

    /** Redraws the open list page from the lists. */
    public static void refreshData() {
        // Only list pages 9 to 23 redraw; on other pages and on the main list (-1) nothing
        // happens. A redraw goes through openPage, which builds a new ListView at the top and
        // clears the title and sub-page buttons as well.
        if (LIST_PAGES.indexOf(openPage) >= 0) instance.openPage(openPage);
    }

    public static void refreshAll() {
        refreshData();
    }

    public static void updateViews() {
        refreshData();
    }

    /** A new scenario starts from no stored scenario. */
    public static void resetState() {
        ScenarioEditor.scenario = null;
        ScenarioEditor.scenarioType = 0;
    }

    /** Writes the scenario editor's values back into the scenario being edited. */
    public static void updateScenarios() {
        Scenario scenario = ScenarioEditor.scenario;
        // Nothing is written when no stored scenario is being edited, as after resetState.
        if (scenario == null) return;
        scenario.name = ScenarioEditor.scenarioName;
        scenario.armChange = ScenarioEditor.changeArmMode;
        scenario.onlyWithApp = ScenarioEditor.onlyWithApp;
        scenario.startHour = ScenarioEditor.startHour;
        scenario.startMinute = ScenarioEditor.startMinute;
        // Copies only as many days as the scenario's own array holds, so the editor's runDays must
        // be at least that long.
        System.arraycopy(ScenarioEditor.runDays, 0, scenario.runDays, 0, scenario.runDays.length);
    }
}
