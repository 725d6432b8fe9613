package com.lp.translate.httpBean;

/**
 * A country with its calling code; also posted as the chosen country.
 */
public class PhoneCountryBean {
    private long id;
    private String code1;
    private String name;

    public PhoneCountryBean(long id, String code1, String name) {
        this.id = id;
        this.code1 = code1;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getCode1() {
        return code1;
    }

    public String getName() {
        return name;
    }
}
