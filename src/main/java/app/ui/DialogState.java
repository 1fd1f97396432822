package app.ui;

import android.app.AlertDialog;

// 대화상자와 관련된 전역 상태를 묶어 둔다.
public final class DialogState {

    public static Boolean pendingFlag;

    public static final boolean[] channelStates = new boolean[5];

    public static AlertDialog dialog;

    // The zone dialog's six option flags (three arm modes, 24 hours, fire, trigger).
    public static final boolean[] options = new boolean[6];
}
