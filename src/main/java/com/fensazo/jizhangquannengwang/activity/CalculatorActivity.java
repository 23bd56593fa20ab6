/*
 * Runs a calculator screen whose input keys build an expression as a list of string tokens, and
 * shows that expression by joining the tokens with no separators. ExpressionCalculator.priority
 * classifies each key against the last token, which decides whether the key is appended, merged,
 * substituted or refused. The "=" key passes the token list to ExpressionCalculator.evaluate,
 * moves the typed expression to the upper line and keeps the result as the only token. Key sounds
 * play at once, while a Timer feeds a queue of result sounds through a main-thread Handler, one
 * sound every 500 ms. The player is built on a background executor and is null until then, so
 * every sound call checks it first.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.ExpressionCalculator;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer2;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class CalculatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tokens of the current expression, in input order; the display is their concatenation. It is
     * seeded with "0" and goes back to a single token after clear or "=".
     */
    private ArrayList<String> expressionTokens = new ArrayList<>();
    /**
     * Mirror of the last token, passed to priority() to classify the next key; delete, clear and
     * "=" also update it.
     */
    private String currentToken = "0";
    /**
     * True at start, after clear and after "="; it changes how operator keys are classified and
     * makes delete on a single token reset to "0".
     */
    private boolean startNewNumber = true;
    private ExpressionCalculator calculator = new ExpressionCalculator();

    /**
     * Holds the expression being typed, or the result after "="; text_result then holds the
     * expression that produced it.
     */
    @BindView(R.id.tv_curent_number)
    TextView text_express;
    @BindView(R.id.tv_numberrecord)
    TextView text_result;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_kl)
    TextView tvKl;
    @BindView(R.id.tv_kr)
    TextView tvKr;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_equal)
    TextView tvEqual;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.linearLayout19)
    LinearLayout linearLayout19;
    @BindView(R.id.calculator_title)
    RelativeLayout calculatorTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_name)
    TextView ivName;
    @BindView(R.id.iv_nosound)
    ImageView ivNosound;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_clear)
    TextView tvClear;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, and binding must come before the
        // listeners and initData, which use the bound views.
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        bindClickListeners();
        initData();
    }

    /**
     * Input, delete, clear and "=" keys route to onClick, which tells them apart by view id. Back,
     * sound toggle and copy have their own lambdas.
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(v -> finish());
        ivNosound.setOnClickListener(v -> toggleSound());
        tvClear.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvCopy.setOnClickListener(v -> copyResult());
        tvKl.setOnClickListener(this);
        tvKr.setOnClickListener(this);
        tvB.setOnClickListener(this);
        tvC.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tvX.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tv0.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        tvEqual.setOnClickListener(this);
    }

    /**
     * Persists the flipped flag. Queued sounds read soundEnabled again when they play, so the
     * change applies to readouts already waiting.
     */
    private void toggleSound() {
        soundEnabled = !soundEnabled;
        SettingsStore.getInstance().setCalculatorSound(soundEnabled);
        themeColor = SettingsStore.getInstance().getThemeColor();
        DateUtil.applyThemeColor(themeColor);
        ivNosound.setImageResource(soundEnabled ? R.mipmap.music_open : R.mipmap.music_off);
    }

    /**
     * Copies the shown number, which after "=" is the result (text_result then holds the
     * expression).
     */
    private void copyResult() {
        // android.text.ClipboardManager takes plain text through setText, so the copied value is
        // the current display text.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text_express.getText());
        showToast("复制成功");
    }

    //声音

    private Timer timer;
    /**
     * Loaded from SettingsStore in initData, and flipped and saved by toggleSound.
     */
    private boolean soundEnabled;

    /**
     * Assigned on the executor thread and stays null until SoundPlayer2.create returns. Each use
     * checks for null, so sounds are skipped while it loads.
     */
    private SoundPlayer2 soundPlayer;
    private ExecutorService executor ;

    /**
     * Raw sound resource ids for the result readout, played front to back. The timer thread only
     * reads its size; adds, removals and clears happen on the main thread.
     */
    private List<Integer> soundQueue ;

    protected void initData() {
        soundEnabled = SettingsStore.getInstance().isCalculatorSound();
        themeColor = SettingsStore.getInstance().getThemeColor();
        DateUtil.applyThemeColor(themeColor);
        ivNosound.setImageResource(soundEnabled ? R.mipmap.music_open : R.mipmap.music_off);
        executor = Executors.newSingleThreadExecutor();
        // Loading runs off the main thread so opening the screen doesn't wait for the sounds.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                soundPlayer = SoundPlayer2.create(CalculatorActivity.this);
            }
        });
        timer = new Timer();
        soundQueue = new ArrayList<>();

        // plays one queued sound every 500 ms
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread does not play the sound itself. It posts message 0 so that
                // playback and removal from the queue run in soundHandler on the main thread.
                if (soundQueue.size() != 0) {
                    soundHandler.sendEmptyMessage(0);
                }
            }
        }, 0, 500);
        // Seeds the "0" token, so delete and "=" start with one token and currentToken matches the
        // list.
        expressionTokens.add("0");
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so handleMessage runs there.
     */
    private Handler soundHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checked again because a key press may clear the queue between the timer's post and
            // this handler running.
            if (msg.what == 0) {
                if (soundQueue.size() == 0) {
                    return;
                }
                if (soundPlayer != null) {
                    soundPlayer.playSound(soundQueue.get(0), soundEnabled);
                }
                // The head is removed even when the player is still null, so the queue keeps
                // draining and sounds asked for before loading finishes are dropped.
                soundQueue.remove(0);
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Any key press cancels a pending readout. For example, after "=" gives "12.5" the queue
        // holds equal,1,2,point,5, and a key pressed after the first sound drops the rest.
        soundQueue.clear();
        // Stays "" for delete, clear and "=", which all return before the shared input code below.
        String key = "";
        switch (v.getId()) {
            case R.id.tv_kl:
            case R.id.tv_kr:
            case R.id.tv_add:
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
            case R.id.tv_7:
            case R.id.tv_8:
            case R.id.tv_9:
            case R.id.tv_0:
            case R.id.tv_x:
            case R.id.tv_reduce:
            case R.id.tv_point:
            case R.id.tv_c:
                // The key is the button's label, so labels must match what priority(), the
                // operator checks and playKeySound compare against, such as "×" and "÷".
                key = ((TextView) v).getText().toString();
                playKeySound(key);
                break;
            case R.id.tv_b:
                // π becomes a token through the same path as other keys but plays no key sound.
                key = "π";
                break;
            case R.id.iv_delete:
                if (soundPlayer != null) {
                    soundPlayer.playSound(R.raw.delete, soundEnabled);
                }
                // With one token, a one-character token or one left by "=" or clear resets to "0".
                // Otherwise the last character is cut, so "123" becomes "12", while a result "15"
                // just after "=" resets to "0".
                if (expressionTokens.size() == 1) {
                    String s = text_express.getText().toString();
                    if (expressionTokens.get(0).length() == 1 || startNewNumber) {
                        expressionTokens.clear();
                        currentToken = "0";
                        expressionTokens.add(currentToken);
                        text_express.setText(currentToken);
                        text_result.setText("");
                        startNewNumber = true;
                    } else {
                        String trimmed = s.substring(0, s.length() - 1);
                        expressionTokens.set(0, trimmed);
                        text_express.setText(trimmed);
                        text_result.setText("");
                    }

                } else {
                    // With several tokens, a one-character last token is removed and the previous
                    // token becomes current. For example ["12","+","3"] becomes ["12","+"] with
                    // currentToken "+", while ["12","+","34"] becomes ["12","+","3"].
                    currentToken = expressionTokens.get(expressionTokens.size() - 1);
                    if (currentToken.length() == 1) {
                        expressionTokens.remove(expressionTokens.size() - 1);
                        currentToken = expressionTokens.get(expressionTokens.size() - 1);
                    } else {
                        currentToken = currentToken.substring(0, currentToken.length() - 1);
                        expressionTokens.set(expressionTokens.size() - 1, currentToken);
                    }
                    String express = "";
                    for (int i = 0; i < expressionTokens.size(); i++) {
                        express = express + expressionTokens.get(i);
                    }
                    text_express.setText(express);
                }
                // Returns so the shared input code below doesn't run. This branch leaves
                // startNewNumber and text_result unchanged.
                return;

            // Restores the state that initData seeds and also empties the upper line.
            case R.id.tv_clear:
                if (soundPlayer != null) {
                    soundPlayer.playSound(R.raw.clear, soundEnabled);
                }
                expressionTokens.clear();
                currentToken = "0";
                expressionTokens.add(currentToken);
                text_express.setText(currentToken);
                text_result.setText("");
                startNewNumber = true;
                return;
            // startNewNumber is set before the size check, so even a lone number is treated as
            // finished and the next key starts fresh.
            case R.id.tv_equal:
                startNewNumber = true;
                if (expressionTokens.size() <= 1) {
                    return;
                }

                // evaluate reports failure as the string "Error". That text is still shown and
                // sent to queueNumberSounds, where it fails the number pattern, so only the equal
                // sound is queued.
                String result = calculator.evaluate(expressionTokens);
                String expression = text_express.getText().toString();
                text_result.setText(expression);
                expressionTokens.clear();
                text_express.setText(result);
                // The equal sound is queued first and the result digits after it, and the timer
                // plays them 500 ms apart.
                soundQueue.add(R.raw.equal);
                queueNumberSounds(result);
                if (result.equals("Error")) {
                    Toast.makeText(this, "输入错误", Toast.LENGTH_SHORT).show();
                    result = "0";
                } else if (result.equals("Error")) {
                    result = "0";
                    Toast.makeText(this, "错误", Toast.LENGTH_SHORT).show();
                }
                // The result, or "0" after an error, becomes the only token, so later input
                // continues from it.
                expressionTokens.add(result);
                currentToken = result;
                return;
        }


        // Only the input keys that set key reach this point.
        if (!key.equals("")) {

            // The returned code selects the action in the switch below: 1 or 5 append a token, 2
            // merges into the last token, 3 or 6 overwrite it, and 4 refuses the key.
            int num = ExpressionCalculator.priority(currentToken, key);
            // A ")" classified as 1 is refused unless there are more "(" tokens than ")" tokens.
            // For example ["(", "2", ")"] gives c1=1 and c2=1, so a second ")" gets code 4. Only
            // tokens exactly equal to a bracket are counted.
            if (")".equals(key) && num == 1) {
                int c1 = 0;
                int c2 = 0;
                for (int i = 0; i < expressionTokens.size(); i++) {
                    if ("(".equals(expressionTokens.get(i))) {
                        c1++;
                    } else if (")".equals(expressionTokens.get(i))) {
                        c2++;
                    }
                }
                if (c1 <= c2) {
                    num = 4;
                }
            } else {
                // After clear, "=" or at start, an operator with code 2 becomes 3. A binary
                // operator with code 4 becomes 6 for multiply or divide, and 3 otherwise. Either
                // way it overwrites the last token instead of merging or being refused.
                if (this.startNewNumber) {
                    if (ExpressionCalculator.isOperator(key) && num == 2) {
                        num = 3;
                    } else if (num == 4 && ExpressionCalculator.isBinaryOperator(key)) {
                        num = ExpressionCalculator.isMultiplyOrDivide(key) ? 6 : 3;
                    }
                }
            }

            switch (num) {
                case 1:
                case 5:
                    expressionTokens.add(key);
                    this.currentToken = key;
                    break;
                // Merges the key into the last token, so "12" followed by "3" gives the token
                // "123".
                case 2:
                    this.currentToken = expressionTokens.get(expressionTokens.size() - 1);
                    key = this.currentToken + key;
                    this.currentToken = key;
                    expressionTokens.set(expressionTokens.size() - 1, this.currentToken);
                    break;
                // Overwrites the last token with the key, so the list length stays the same.
                case 3:
                case 6:
                    this.currentToken = expressionTokens.get(expressionTokens.size() - 1);
                    this.currentToken = key;
                    expressionTokens.set(expressionTokens.size() - 1, this.currentToken);
                    break;
                // A refused key leaves the tokens unchanged, but the display is still rebuilt and
                // startNewNumber is still cleared below.
                case 4:
                    Toast.makeText(this, "不可输入", Toast.LENGTH_SHORT).show();
                    break;
            }


            //设置显示的text
            String expression = "";
            // Concatenates all tokens with no separators to form the displayed expression.
            for (int i = 0; i < expressionTokens.size(); i++) {
                expression = expression + expressionTokens.get(i);
            }
            text_express.setText(expression);
            startNewNumber = false;
        }
    }

    /**
     * Plays at once instead of queueing, and only when sound is on and the player has loaded. Keys
     * with no case here, such as the brackets, stay silent.
     */
    private void playKeySound(String key) {

        if (!soundEnabled || soundPlayer == null) {
            return;
        }
        switch (key) {
            case "0":
                soundPlayer.play(R.raw.num0);
                break;
            case "1":
                soundPlayer.play(R.raw.num1);
                break;
            case "2":
                soundPlayer.play(R.raw.num2);
                break;
            case "3":
                soundPlayer.play(R.raw.num3);
                break;
            case "4":
                soundPlayer.play(R.raw.num4);
                break;
            case "5":
                soundPlayer.play(R.raw.num5);
                break;
            case "6":
                soundPlayer.play(R.raw.num6);
                break;
            case "7":
                soundPlayer.play(R.raw.num7);
                break;
            case "8":
                soundPlayer.play(R.raw.num8);
                break;
            case "9":
                soundPlayer.play(R.raw.num9);
                break;
            case ".":
                soundPlayer.play(R.raw.point);
                break;
            case "+":
                soundPlayer.play(R.raw.add);
                break;
            case "-":
                soundPlayer.play(R.raw.minus);
                break;
            case "×":
                soundPlayer.play(R.raw.multiply);
                break;
            case "÷":
                soundPlayer.play(R.raw.divide);
                break;
        }
    }

    private void queueNumberSounds(String numberText) {
        // Only plain decimals, with an optional leading minus, are queued. For "-12.5" the switch
        // queues 1,2,point,5 and skips the minus; "Error" queues nothing.
        if (!Pattern.compile("^(\\-?)\\d+(\\.\\d+)?$").matcher(numberText).matches()) {
            return;
        }

        char[] c = numberText.toCharArray();
        // Guards against the queue being null, which can only happen if this runs before initData
        // creates it.
        if (soundQueue == null) {
            soundQueue = new ArrayList<>();
        }
        // Each digit or point adds one resource id; any other character is skipped.
        for (char cc : c) {
            switch (String.valueOf(cc)) {
                case "0":
                    soundQueue.add(R.raw.num0);
                    break;
                case "1":
                    soundQueue.add(R.raw.num1);
                    break;
                case "2":
                    soundQueue.add(R.raw.num2);
                    break;
                case "3":
                    soundQueue.add(R.raw.num3);
                    break;
                case "4":
                    soundQueue.add(R.raw.num4);
                    break;
                case "5":
                    soundQueue.add(R.raw.num5);
                    break;
                case "6":
                    soundQueue.add(R.raw.num6);
                    break;
                case "7":
                    soundQueue.add(R.raw.num7);
                    break;
                case "8":
                    soundQueue.add(R.raw.num8);
                    break;
                case "9":
                    soundQueue.add(R.raw.num9);
                    break;
                case ".":
                    soundQueue.add(R.raw.point);
                    break;


            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the queue, stops the timer and the loader thread and frees the loaded sounds.
        if (soundQueue!=null){
            soundQueue.clear();
        }
        // Cancelling the timer stops new posts to soundHandler.
        if (timer != null) {
            timer.cancel();
        }
        // shutdown() stops new tasks from being accepted but does not interrupt a player load that
        // is already running.
        if (executor != null) {
            executor.shutdown();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }
}
