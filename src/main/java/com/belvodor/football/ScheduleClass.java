/*
 * Holds one schedule entry as six mutable String fields (a category, a sub-category with its
 * posting date, two team names and a result), each read and written through a plain getter and
 * setter pair with no checks.
 */
package com.belvodor.football;

public class ScheduleClass {
    /**
     * Fields have package access, so code in this package can set them without the setters, and
     * each stays null until assigned.
     */
    String catname;
    String FirstTeam;
    String SecTeam;
    String Result;
    String subcatname;
    String subcatpostingdate;

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getSubcatname() {
        return subcatname;
    }

    public void setSubcatname(String subcatname) {
        this.subcatname = subcatname;
    }

    public String getSubcatpostingdate() {
        return subcatpostingdate;
    }

    public void setSubcatpostingdate(String subcatpostingdate) {
        this.subcatpostingdate = subcatpostingdate;
    }

    public String getFirstTeam() {
        return FirstTeam;
    }

    public void setFirstTeam(String firstTeam) {
        FirstTeam = firstTeam;
    }

    public String getSecTeam() {
        return SecTeam;
    }

    public void setSecTeam(String secTeam) {
        SecTeam = secTeam;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
