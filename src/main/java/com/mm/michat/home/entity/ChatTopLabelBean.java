package com.mm.michat.home.entity;

/** A label of the square's label strip: its name, its picture and the link a tap opens. */
public class ChatTopLabelBean {
    private String label_name;
    private String label_path;
    private String jump_url;

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_path() {
        return label_path;
    }

    public void setLabel_path(String label_path) {
        this.label_path = label_path;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
