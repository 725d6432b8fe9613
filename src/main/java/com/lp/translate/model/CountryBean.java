/*
 * Plain mutable record of four strings, all set together by the only constructor and changed one
 * at a time through setters. There is no no-argument constructor, so every instance must be built
 * with all four values, though any of them may be null.
 */
package com.lp.translate.model;

public class CountryBean {
    private String name;
    /**
     * Held as a String, so the value keeps its exact characters instead of being parsed as a
     * number.
     */
    private String number;
    private String regular;
    private String firstLetters;

    public CountryBean(String name, String number, String regular, String firstLetters) {
        this.name = name;
        this.number = number;
        this.regular = regular;
        this.firstLetters = firstLetters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public String getFirstLetters() {
        return firstLetters;
    }

    public void setFirstLetters(String firstLetters) {
        this.firstLetters = firstLetters;
    }
}
