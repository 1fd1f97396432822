/*
 * Collects stateless helpers used across the pages: formatting and validation of user input, bit
 * packing of option flags, and the access check that gates commands. It also holds the builders
 * that turn page actions into command strings handed to SendQuestionDialog.showSendQuestion.
 * Commands are built as Java strings with one char per field, so numbers go in as single chars and
 * text ends with '\0'. The Wi-Fi helpers keep the last request in two static fields, so connect
 * and disconnect pair up, and each connect first undoes the previous one.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Shared helpers: the app password's stored form, phone numbers, time and date text, packed flag
 * bytes, the app account's access rights, icon names, and the commands several pages send.
 */
public final class AppUtils {

    /**
     * The stored form of the app password ("SD2"): the SHA-256 of its UTF-8 bytes in lower-case hex.
     * A typed password is checked by encoding it the same way and comparing with "SD2".
     */
    public static String encodePassword(String password) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected; wrapping it
            // spares callers a checked exception.
            throw new IllegalStateException(e);
        }
        byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // b & 0xff turns the signed byte into 0-255, so %02x gives two digits; for example,
            // byte -1 becomes ff, and the 32-byte hash gives 64 characters.
            hex.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * An Iranian mobile number written 09xxxxxxxxx, +989xxxxxxxxx or 989xxxxxxxxx comes back as
     * 989xxxxxxxxx (no '+', the form "SR2" keeps and the pages show after a '+'). Anything else
     * gives the string "false".
     */
    public static String validatePhoneNumber(String phone) {
        // matches needs the whole string to fit, so exactly 11 digits starting with 09. The
        // leading 0 is swapped for 98, so 09 followed by nine digits becomes 989 followed by the
        // same nine digits.
        if (phone.matches("0(9[0-9]{9})")) {
            return "98" + phone.substring(1);
        }
        if (phone.matches("\\+98(9[0-9]{9})")) {
            return phone.substring(1);
        }
        if (phone.matches("98(9[0-9]{9})")) {
            return phone;
        }
        // Callers must compare the result with the text "false"; null is never returned.
        return "false";
    }

    // "HH:MM", e.g. 7, 5 gives "07:05".
    public static String formatTime(int hour, int minute) {
        // Locale.US keeps ASCII digits whatever the phone's locale, so the text is the same on
        // every device.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    // "YYYY/MM/DD", e.g. 1403, 2, 9 gives "1403/02/09".
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    // Day i sets bit i, so seven true days give 0x7f.
    public static char packDays(boolean[] days) {
        int bits = 0;
        for (int i = 0; i < days.length; i++) {
            if (days[i]) {
                // Example: with days 0 and 2 true, the result is 1 | 4 = 5. The result fits a char
                // only while there are at most 16 flags.
                bits |= 1 << i;
            }
        }
        return (char) bits;
    }

    // The type byte of a zone or wireless sensor: option i sets bit i, as packDays does.
    public static char typeCode(boolean[] options) {
        return packDays(options);
    }

    /**
     * Access right of the app's own account. A manager (accessLevel 0) has every right; a user has
     * a right when the preference with that key (e.g. "myAccountAccessChangeSettings") is true.
     */
    public static boolean hasAccess(String permissionKey) {
        // For a manager the preference is never read.
        return MainActivity.accessLevel == 0 || MainActivity.preferences.getBoolean(permissionKey, false);
    }

    // Drawable names of the 33 item icons: icon_item_0 .. icon_item_32.
    public static String iconName(int icon) {
        return "icon_item_" + icon;
    }

    // Relay-control command: auto mode, relay on, mode one, mode two, level.
    public static void sendRelayState(Boolean autoMode, Boolean relayOn, Boolean modeOne, Boolean modeTwo, int level) {
        if (hasAccess("myAccountAccessChangeSettings")) {
            // Each Boolean is unboxed, so none may be null; level is sent as one char, so it must
            // fit 0-65535.
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{})
                    + (char) (autoMode ? 1 : 0)
                    + (char) (relayOn ? 1 : 0)
                    + (char) (modeOne ? 1 : 0)
                    + (char) (modeTwo ? 1 : 0)
                    + (char) level);
        }
    }

    /**
     * Turns device deviceItems.get(index) (the row tag) on or off: sends the command and keeps the
     * new state in its DeviceItem2.
     */
    public static void setDeviceState(int index, Boolean on) {
        if (hasAccess("myAccountAccessDevices")) {
            // The same index is both sent and used to find the local item.
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) index + (char) (on ? 1 : 0));
            // The local state changes as soon as the question is shown, not on a reply from the
            // device; invalidateViews redraws the rows to show it.
            MainActivity.deviceItems.get(index).isOn = on;
            MainActivity.deviceListView.invalidateViews();
        }
    }

    // Sends the edited button's icon with its name, as a rename does, and keeps the button (icon,
    // name, active) in its MainActivity.buttons entry.
    public static void saveButton(int id, int icon, String name, Boolean active) {
        ButtonNameListener.sendButtonName(id, icon, name, R.string.noName);
        // Only the first button with the id is updated; if none matches, the command is still sent
        // but nothing is kept.
        for (int i = 0; i < MainActivity.buttons.size(); i++) {
            ButtonItem button = MainActivity.buttons.get(i);
            if (button.id == id) {
                button.icon = icon;
                button.name = name;
                button.active = active;
                return;
            }
        }
    }

    /**
     * Joins the phone to the Wi-Fi network wifiNetworks.get(index); password is null for an open
     * network. From API 29 the system asks the user to confirm the network.
     */
    public static void connect(int index, String password) {
        // The phone is on one network at a time: the one it was on is left first.
        disconnect();
        WifiNetwork item = MainActivity.wifiNetworks.get(index);
        if (MainActivity.sdkVersion >= 29) {
            WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(item.name);
            if (password != null) {
                specifier.setWpa2Passphrase(password);
            }
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier.build())
                    .build();
            ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The callback is kept so disconnect can unregister it, which releases the requested
            // network.
            networkCallback = new ConnectivityManager.NetworkCallback();
            connectivityManager.requestNetwork(request, networkCallback);
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration wants the SSID and the passphrase inside double quotes.
            config.SSID = "\"" + item.name + "\"";
            if (password == null) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            WifiManager wifiManager = (WifiManager) MainActivity.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The network id is kept so disconnect can disable it.
            networkId = wifiManager.addNetwork(config);
            wifiManager.enableNetwork(networkId, true);
        }
        // The item is marked connected when the request is made, before the system reports a link.
        item.connected = true;
    }

    // What connect asked the system for: the network request (API 29+) or the configured network.
    private static ConnectivityManager.NetworkCallback networkCallback;
    /**
     * -1 means connect has added no network.
     */
    private static int networkId = -1;

    // Leaves the network that connect joined and marks no network connected.
    public static void disconnect() {
        // All items are cleared, not only the one connect marked.
        for (WifiNetwork item : MainActivity.wifiNetworks) {
            item.connected = false;
        }
        if (networkCallback != null) {
            ((ConnectivityManager) MainActivity.context.getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        if (networkId != -1) {
            WifiManager wifiManager = (WifiManager) MainActivity.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.disableNetwork(networkId);
            wifiManager.disconnect();
            networkId = -1;
        }
    }

    // Asks the device to join the router (sent over the Wi-Fi link; the caller checks online).
    public static void connectToRouter() {
        if (hasAccess("myAccountAccessChangeSettings")) {
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}));
        }
    }

    // Record command for a voice-message channel; flag is the caller's last value (0 or 1).
    public static void recordMessage(int channel, boolean flag) {
        if (hasAccess("myAccountAccessChangeSettings")) {
            // channel and flag go in as one char each.
            SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) channel + (char) (flag ? 1 : 0));
        }
    }

    // Play command for a voice-message channel; flag is the caller's last value (0 or 1).
    public static void playRecording(int channel, boolean flag) {
        SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + (char) channel + (char) (flag ? 1 : 0));
    }

    // Has the device's SIM dial the USSD code (e.g. "*140#"), as the charge check sends its code.
    public static void runChargeCode(String code) {
        // The code goes in as text ended by '\0', the same ending as the charge dialog's command.
        SendQuestionDialog.showSendQuestion(String.valueOf(new char[]{}) + code + '\0');
    }
}
