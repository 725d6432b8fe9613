package com.lp.translate.httpBean;

/**
 * The user's study (invite) code and what it earned.
 */
public class StudyInfoBean {
    private String studentCode;
    private int childCount;
    private double point;

    public String getStudentCode() {
        return studentCode;
    }

    public int getChildCount() {
        return childCount;
    }

    public double getPoint() {
        return point;
    }
}
