package com.lp.translate.httpBean;

/**
 * A contact entry (customer service, human translators, member page pictures): a text or a picture value.
 */
public class ContactBean {
    private int type;
    private String title;
    private String value;
    private String icon;
    private boolean pic;
    private int chatType;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isPic() {
        return pic;
    }

    public int getChatType() {
        return chatType;
    }
}
