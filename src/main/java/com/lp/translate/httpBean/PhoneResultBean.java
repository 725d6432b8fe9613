/*
 * Holds one entry with an id, code1, a name and three point values; it is returned in a list by
 * GetSelectCountryApi and singly by GetPhonePriceApi, and values set through the constructor or
 * setters are read back unchanged.
 */
package com.lp.translate.httpBean;

public class PhoneResultBean {
    private long id;
    private String code1;
    private String name;
    /**
     * The three point values are doubles, so fractional amounts survive parsing, but summing them
     * in floating point can show rounding error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double biateralPoint;
    private double noTranslationPoint;
    private double oneWayPoint;

    /**
     * Takes the arguments in field order and copies each straight into its field, with no checks.
     */
    public PhoneResultBean(long id, String code1, String name, double biateralPoint, double noTranslationPoint, double oneWayPoint) {
        this.id = id;
        this.code1 = code1;
        this.name = name;
        this.biateralPoint = biateralPoint;
        this.noTranslationPoint = noTranslationPoint;
        this.oneWayPoint = oneWayPoint;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getBiateralPoint() {
        return biateralPoint;
    }

    public void setBiateralPoint(double biateralPoint) {
        this.biateralPoint = biateralPoint;
    }

    public double getNoTranslationPoint() {
        return noTranslationPoint;
    }

    public void setNoTranslationPoint(double noTranslationPoint) {
        this.noTranslationPoint = noTranslationPoint;
    }

    public double getOneWayPoint() {
        return oneWayPoint;
    }

    public void setOneWayPoint(double oneWayPoint) {
        this.oneWayPoint = oneWayPoint;
    }
}
