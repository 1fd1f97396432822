/*
 * Runs the "add remote button" dialog as one static state machine. A call to showStage(0) inflates
 * the layout, stores its views in static fields, then builds and shows the AlertDialog. Later
 * calls with stages 1–8 or 100–102 only change visibility and text on those stored views, so a
 * stage-0 call must come first for each dialog. Some stages post delayed runnables that move the
 * flow on or close it. The stage, previousStage and active fields are shared with ClickDispatcher
 * and with the runnables it schedules.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sanwexs800_v2.MainActivity;
import com.example.sanwexs800_v2.R;

//원격버튼 추가 기능을 위한 대화상자

public final class AddButtonDialog {
    /**
     * Set to true by every showStage call. The dialog's cancel listener is
     * DialogCancelListener.clearAddButtonActive.
     */
    public static boolean active = false;

    public static AlertDialog dialog;

    public static TextView titleView;
    public static TextView positiveButton;
    public static TextView negativeButton;

    public static TextView detailText;
    public static TextView signalText;

    public static LinearLayout progressBar;
    public static ImageView imageView;

    public static LinearLayout stepLayout;
    public static ImageView step2Image;
    public static ImageView step3Image;

    public static EditText inputField;

    /**
     * ClickDispatcher reads stage to decide what the search button does: stage 0 sends a request
     * and stage 7 moves to stage 8. It reads previousStage as the button index in the naming
     * command; previousStage is not assigned in this file.
     */
    public static Integer stage;
    public static Integer previousStage;


    //region stage 값에 따른 화면
    // 0:대화상자 생성 및 초기 화면
    // 1:대상 검색 중
    // 2:315 신호 수신
    // 3:433 신호 수신
    // 4:2단계 진행 중
    // 5:신호 일치
    // 6:3단계 진행 중
    // 7:확인 완료
    // 8:대화상자를 닫고 다음 단계로 넘어감
    // 100:작업 취소
    // 101:버튼 중복
    // 102:센서 중복
    //endregion

    public static void showStage(int newStage) {
        active = true;
        stage = newStage;
        // A layout is inflated on every call. Only the stage-0 branch reads views from it and
        // attaches it to a dialog, and later stages work on the views stored at that time.
        View layout = LayoutInflater.from(MainActivity.context).inflate(R.layout.layout_add_button_remote_dialog, null);
        if (stage == 0) {
            titleView = layout.findViewById(R.id.title);
            positiveButton = layout.findViewById(R.id.positiveButton);
            negativeButton = layout.findViewById(R.id.negativeButton);

            detailText = layout.findViewById(R.id.detailText);
            signalText = layout.findViewById(R.id.signalText);

            progressBar = layout.findViewById(R.id.progressBar);
            imageView = layout.findViewById(R.id.imageView);

            stepLayout = layout.findViewById(R.id.step);
            step2Image = layout.findViewById(R.id.step2);
            step3Image = layout.findViewById(R.id.step3);

            inputField = layout.findViewById(R.id.editText);

            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.context);
            builder.setView(layout);
            dialog = builder.create();

            Window window = dialog.getWindow();
            // The window animation is set before show() so that the opening transition uses it.
            window.getAttributes().windowAnimations = R.style.AlertDialogAnimation;
            dialog.show();
            // Calls to dialog.cancel(), from stage 8 or from ClickDispatcher, go through this
            // listener.
            dialog.setOnCancelListener(DialogCancelListener.clearAddButtonActive);

            // These elements start hidden and later stages reveal them; imageView stays visible
            // until stage 1 hides it.
            inputField.setVisibility(View.INVISIBLE);
            stepLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addButtonDetail1);
            negativeButton.setText(R.string.search);
        }
        if (stage == 1) {
            stepLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addButtonDetail2);
            // The button text is cleared, but the searchRemote listener is still attached.
            // ClickDispatcher acts only at stages 0 and 7, so a click at this stage does nothing.
            negativeButton.setText(null);
        }
        // Stage 2 shows the 315 text and stage 3 the 433 text. Both stages share the same detail
        // text.
        if (stage == 2 || stage == 3) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);
            if (stage == 2) {
                signalText.setText(R.string.signal315);
            } else if (stage == 3) {
                signalText.setText(R.string.signal433);
            }
            detailText.setText(R.string.addButtonDetail3);
            negativeButton.setText(null);
        }
        if (stage == 4) {
            progressBar.setVisibility(View.VISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addButtonDetail4);
            negativeButton.setText(null);
            // The step markers are only set, never reset here: step 2 at stage 4 and step 3 at
            // stage 6. A new dialog starts from a freshly inflated layout.
            step2Image.setBackgroundResource(R.drawable.icon_circle_selected);

        }
        if (stage == 5) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);

            signalText.setText(R.string.signalMatched);
            detailText.setText(R.string.addButtonDetail3);
            negativeButton.setText(null);

        }
        if (stage == 6) {
            progressBar.setVisibility(View.VISIBLE);
            signalText.setVisibility(View.INVISIBLE);

            detailText.setText(R.string.addButtonDetail5);
            negativeButton.setText(null);
            step3Image.setBackgroundResource(R.drawable.icon_circle_selected);
        }
        if (stage == 7) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);

            signalText.setText(R.string.confirmed);
            detailText.setText(null);
            negativeButton.setText(null);
            // After 1.5 s the name-input runnable runs. While waiting, a click on the negative
            // button at stage 7 jumps to stage 8.
            new Handler().postDelayed(UiStepRunnable.showButtonNameInput, 1500);

        }
        if (stage == 8) {
            // Stage 8 closes this dialog and opens the icon-select dialog 500 ms later. The shared
            // tail below still updates the views of the cancelled dialog.
            dialog.cancel();
            new Handler().postDelayed(UiStepRunnable.showIconSelectDialog, 500);
        }
        if (stage == 100) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);

            signalText.setText(R.string.cancelOperation);
            detailText.setText(null);
            // Stages 100–102 show a message, then a matching cancel runnable runs 2 s later.
            new Handler().postDelayed(UiStepRunnable.cancelAddButtonDialog, 2000);

        }
        if (stage == 101) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);

            signalText.setText(R.string.duplicateButton);
            detailText.setText(null);
            new Handler().postDelayed(UiStepRunnable.cancelOnDuplicateButton, 2000);

        }
        if (stage == 102) {
            progressBar.setVisibility(View.INVISIBLE);
            signalText.setVisibility(View.VISIBLE);

            signalText.setText(R.string.duplicateSensor);
            detailText.setText(null);
            new Handler().postDelayed(UiStepRunnable.cancelOnDuplicateSensor, 2000);
        }
        // This tail runs for every stage, including values that match no branch. It resets the
        // title and the cancel button and rebinds both listeners each time.
        titleView.setText(R.string.addNewButton);
        positiveButton.setText(R.string.cancel);
        positiveButton.setOnClickListener(ClickDispatcher.cancelAddButtonDialog);
        negativeButton.setOnClickListener(ClickDispatcher.searchRemote);
    }
}
