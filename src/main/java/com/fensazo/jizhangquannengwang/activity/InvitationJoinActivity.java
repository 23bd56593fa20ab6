/*
 * Shows an invitation QR code built from a fixed text prefix and the "timestamp" long extra.
 * initViews reads the extra. A missing or zero value only shows a toast and leaves the image
 * empty; otherwise createQrCode renders the payload into a 150 by 150 bitmap for ijImg. The return
 * button plays a sound and closes the screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/**
 * 邀请好友加入详情页面
 *
 */
public class InvitationJoinActivity extends BaseActivity {
    @BindView(R.id.ij_iv_return)
    ImageView ijIvReturn;
    @BindView(R.id.ij_ll)
    LinearLayout ijLl;
    @BindView(R.id.ij_rl_title)
    RelativeLayout ijRlTitle;
    @BindView(R.id.ij_rl_name)
    TextView ijRlName;
    @BindView(R.id.ij_img)
    ImageView ijImg;
    @BindView(R.id.add_book_prompt)
    TextView addBookPrompt;
    /**
     * Read from the intent in initViews; 0 marks an absent or invalid value.
     */
    private long timestamp;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_invitation_join);
        ButterKnife.bind(this);

        timestamp = getIntent().getLongExtra("timestamp", 0);

        // Zero is also the default for an absent extra, so both cases show the error toast and no
        // code.
        if (timestamp == 0L){
            showToast("二维码异常");
        }else {
            // The payload is the fixed prefix followed by the timestamp in decimal.
            String pack_str = "bo$ok55k@eepi%n15g*vj564dns#dvbb@1241v%4815&"+timestamp;
            Bitmap qrCode = createQrCode(pack_str);
            // A null bitmap from createQrCode leaves the image view empty.
            ijImg.setImageBitmap(qrCode);
        }
    }

    @OnClick(R.id.ij_iv_return)
    public void onViewClicked() {
        SoundPlayer.getInstance(this).playSound(R.raw.buling);
        finish();
    }


    /**
     * 生成二维码
     */
    private Bitmap createQrCode(String url) {
        Bitmap bitmap = null;
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        // Both failures yield null. A WriterException is printed and falls through with bitmap
        // still null, and an IllegalArgumentException returns null directly.
        try {
            // Encodes the text as a QR matrix requested at 150 by 150 pixels.
            BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 150, 150);
            bitmap = new BarcodeEncoder().createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae){
            return null;
        }

        return bitmap;
    }
}
