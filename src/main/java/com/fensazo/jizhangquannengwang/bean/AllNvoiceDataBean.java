/*
 * Mutable holder for a timestamp and seven text fields, read and written through getters and
 * setters with no other logic. Six text fields are null-safe both ways: setters store an empty
 * string for null, and getters return one if the field was never set. use_invoice_starting_time is
 * the exception: it passes null through, and toString prints it without quotes.
 */
package com.fensazo.jizhangquannengwang.bean;

public class AllNvoiceDataBean {

    /**
     * Defaults to 0 until set; no setter checks its value.
     */
    private long use_invoice_timestamp;
    private String use_invoice_starting_time;
    private String use_invoice_name;
    private String use_invoice_number;
    private String use_invoice_unit_address;
    private String use_invoice_telephone_number;
    private String use_invoice_bank;
    private String use_invoice_silver_account;

    public String getUse_invoice_bank() {
        // Returns an empty string when the field was never assigned; the setter already maps null
        // to an empty string.
        return use_invoice_bank == null ? "" : use_invoice_bank;
    }

    public String getUse_invoice_name() {
        return use_invoice_name == null ? "" : use_invoice_name;
    }

    public String getUse_invoice_number() {
        return use_invoice_number == null ? "" : use_invoice_number;
    }

    public String getUse_invoice_silver_account() {
        return use_invoice_silver_account == null ? "" : use_invoice_silver_account;
    }

    /**
     * Unlike the other text getters, this can return null, so callers must check before using it.
     */
    public String getUse_invoice_starting_time() {
        return use_invoice_starting_time;
    }

    public String getUse_invoice_telephone_number() {
        return use_invoice_telephone_number == null ? "" : use_invoice_telephone_number;
    }

    public long getUse_invoice_timestamp() {
        return use_invoice_timestamp;
    }

    public String getUse_invoice_unit_address() {
        return use_invoice_unit_address == null ? "" : use_invoice_unit_address;
    }

    public void setUse_invoice_bank(String use_invoice_bank) {
        // Null is stored as an empty string, so after any call to this setter the field is never
        // null.
        this.use_invoice_bank = use_invoice_bank == null ? "" : use_invoice_bank;
    }

    public void setUse_invoice_name(String use_invoice_name) {
        this.use_invoice_name = use_invoice_name == null ? "" : use_invoice_name;
    }

    public void setUse_invoice_number(String use_invoice_number) {
        this.use_invoice_number = use_invoice_number == null ? "" : use_invoice_number;
    }

    public void setUse_invoice_silver_account(String use_invoice_silver_account) {
        this.use_invoice_silver_account = use_invoice_silver_account == null ? "" : use_invoice_silver_account;
    }

    public void setUse_invoice_starting_time(String use_invoice_starting_time) {
        this.use_invoice_starting_time = use_invoice_starting_time;
    }

    public void setUse_invoice_telephone_number(String use_invoice_telephone_number) {
        this.use_invoice_telephone_number = use_invoice_telephone_number == null ? "" : use_invoice_telephone_number;
    }

    public void setUse_invoice_timestamp(long use_invoice_timestamp) {
        this.use_invoice_timestamp = use_invoice_timestamp;
    }

    public void setUse_invoice_unit_address(String use_invoice_unit_address) {
        this.use_invoice_unit_address = use_invoice_unit_address == null ? "" : use_invoice_unit_address;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a text field that was never set shows as null even though its
        // getter would return an empty string.
        return "AllNvoiceDataBean{" +
                "use_invoice_timestamp=" + use_invoice_timestamp +
                ", use_invoice_starting_time=" + use_invoice_starting_time +
                ", use_invoice_name='" + use_invoice_name + '\'' +
                ", use_invoice_number='" + use_invoice_number + '\'' +
                ", use_invoice_unit_address='" + use_invoice_unit_address + '\'' +
                ", use_invoice_telephone_number='" + use_invoice_telephone_number + '\'' +
                ", use_invoice_bank='" + use_invoice_bank + '\'' +
                ", use_invoice_silver_account='" + use_invoice_silver_account + '\'' +
                '}';
    }
}
