/*
 * Writes the bills to a CSV file with a timestamped name in the app's external files folder. A tap
 * on the export view picks the folder and file name. export then reads the bills, sorts them by
 * date, maps book ids to names and writes one row per bill. The result view shows the row count
 * and path, or the error message.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.bean.BookBeanEA;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.database.BookDao;
import com.fensazo.jizhangquannengwang.database.WritePenDataAccess;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 导出文件: writes the current user's bills (every book) to a CSV file in the app's external files
 * folder, one row a bill, and shows where the file is.
 */
public class ExportDataActivity extends BaseActivity implements View.OnClickListener {
    private TextView edPath;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_export_data);
        edPath = findViewById(R.id.ed_path);
        findViewById(R.id.ed_iv_return).setOnClickListener(this);
        findViewById(R.id.ed_export).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance(this).playBulingSound();
        if (view.getId() == R.id.ed_iv_return) {
            finish();
            return;
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so the export stops
        // before any file is created.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            showToast("存储不可用");
            return;
        }
        // The stamp has one-second precision, so two exports in the same second get the same file
        // name.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File file = new File(dir, "bills_" + stamp + ".csv");
        try {
            int count = export(file);
            edPath.setText("已导出" + count + "笔账单，文件位置：\n" + file.getAbsolutePath());
            showToast("导出成功");
        } catch (Exception e) {
            // Any exception from reading or writing is shown in place of the path.
            edPath.setText("导出失败：" + e.getMessage());
        }
    }

    /** Writes the CSV (UTF-8 with BOM, so spreadsheet programs read the Chinese text) and returns the row count. */
    int export(File file) throws Exception {
        // A range from epoch 0 to Long.MAX_VALUE covers every possible date, so the date filter
        // excludes no bill.
        List<WritePenBeanEA> bills = WritePenDataAccess.listByDateRange(new Date(0), new Date(Long.MAX_VALUE));
        Collections.sort(bills, new Comparator<WritePenBeanEA>() {
            @Override
            public int compare(WritePenBeanEA a, WritePenBeanEA b) {
                // Bills without a date sort as time 0, ahead of all dated bills.
                return Long.compare(a.getWp_data() == null ? 0 : a.getWp_data().getTime(), b.getWp_data() == null ? 0 : b.getWp_data().getTime());
            }
        });
        Map<String, String> bookNames = new HashMap<>();
        // Bills refer to their book by the book's timestamp as text, so names are keyed by
        // String.valueOf of that timestamp.
        for (BookBeanEA book : BookDao.queryBooks()) bookNames.put(String.valueOf(book.getBook_timestamp()), book.getBook_name());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            out.write("\uFEFF日期,类型,分类,金额,账户,备注,账本\n");
            for (WritePenBeanEA bill : bills) {
                // A bill whose book id matches no book keeps the raw id in the book column.
                String book = bookNames.containsKey(bill.getWp_book_id()) ? bookNames.get(bill.getWp_book_id()) : bill.getWp_book_id();
                // Type 0 is written as expense and every other value as income. The amount is
                // written as the plain number, without quoting.
                out.write(csv(bill.getWp_data() == null ? "" : format.format(bill.getWp_data())) + "," + (bill.getWp_type() == 0 ? "支出" : "收入") + ","
                        + csv(bill.getWp_source_use()) + "," + bill.getWp_amount_money() + "," + csv(bill.getWp_saccount_type()) + ","
                        + csv(bill.getWp_remarks()) + "," + csv(book) + "\n");
            }
        } finally {
            // Closing in finally releases the file even when a write throws, and the exception
            // still reaches onClick.
            out.close();
        }
        return bills.size();
    }

    /**
     * A field is quoted only if it contains a quote, a comma or a line break, and inner quotes are
     * doubled. For example, say "hi", ok becomes "say ""hi"", ok". A null value becomes an empty
     * field.
     */
    private static String csv(String value) {
        if (value == null) return "";
        // (?s) lets . match line breaks, so matches tests the whole value even when it spans
        // several lines.
        return value.matches("(?s).*[\",\\n\\r].*") ? "\"" + value.replace("\"", "\"\"") + "\"" : value;
    }
}
