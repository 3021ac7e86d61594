/*
 * Carries one bulletin entry: league, time, code, team and match names, odds strings, team links,
 * an analysis URL and tarih. Adapter_Bulten shows and searches its fields. Equality and hashing
 * use only kod and matchName, so a list lookup finds an entry by those two values even if its odds
 * differ.
 */
package com.privavel.iddaaskoranaliz.Models;

import java.io.Serializable;
import java.util.Objects;

/**
 * Being Serializable lets an entry be written whole, for example into an Intent extra or Bundle.
 * This works because every field is a String.
 */
public class Model_Bulten implements Serializable
{
    private String lig;
    private String saat;
    private String kod;
    private String matchName;
    private String homeName;
    private String awayName;
    /**
     * The odds and mbs are kept as strings, exactly as they are to be displayed. Adapter_Bulten
     * prints them as they are and matches filter queries against them as text.
     */
    private String mbs;
    private String ms1;
    private String ms0;
    private String ms2;
    private String ust;
    private String alt;
    private String kgvar;
    private String kgyok;
    /**
     * These links are plain strings with no format checks. Nothing here ties them to homeName or
     * awayName.
     */
    private String homeLink;
    private String awayLink;
    private String analizUrl;
    private String tarih;

    public String getLig() {
        return lig;
    }

    public void setLig(String lig) {
        this.lig = lig;
    }

    public String getSaat() {
        return saat;
    }

    public void setSaat(String saat) {
        this.saat = saat;
    }

    public String getKod() {
        return kod;
    }

    public void setKod(String kod) {
        this.kod = kod;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMbs() {
        return mbs;
    }

    public void setMbs(String mbs) {
        this.mbs = mbs;
    }

    public String getMs1() {
        return ms1;
    }

    public void setMs1(String ms1) {
        this.ms1 = ms1;
    }

    public String getMs0() {
        return ms0;
    }

    public void setMs0(String ms0) {
        this.ms0 = ms0;
    }

    public String getMs2() {
        return ms2;
    }

    public void setMs2(String ms2) {
        this.ms2 = ms2;
    }

    public String getUst() {
        return ust;
    }

    public void setUst(String ust) {
        this.ust = ust;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getKgvar() {
        return kgvar;
    }

    public void setKgvar(String kgvar) {
        this.kgvar = kgvar;
    }

    public String getKgyok() {
        return kgyok;
    }

    public void setKgyok(String kgyok) {
        this.kgyok = kgyok;
    }

    public String getHomeLink() {
        return homeLink;
    }

    public void setHomeLink(String homeLink) {
        this.homeLink = homeLink;
    }

    public String getAwayLink() {
        return awayLink;
    }

    public void setAwayLink(String awayLink) {
        this.awayLink = awayLink;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAnalizUrl() {
        return analizUrl;
    }

    public void setAnalizUrl(String analizUrl) {
        this.analizUrl = analizUrl;
    }

    public String getTarih() {
        return tarih;
    }

    public void setTarih(String tarih) {
        this.tarih = tarih;
    }

    /**
     * The text covers every field except analizUrl and tarih.
     */
    @Override
    public String toString() {
        return "Model_Bulten{" +
                "lig='" + lig + '\'' +
                ", saat='" + saat + '\'' +
                ", kod='" + kod + '\'' +
                ", matchName='" + matchName + '\'' +
                ", homeName='" + homeName + '\'' +
                ", awayName='" + awayName + '\'' +
                ", mbs='" + mbs + '\'' +
                ", ms1='" + ms1 + '\'' +
                ", ms0='" + ms0 + '\'' +
                ", ms2='" + ms2 + '\'' +
                ", ust='" + ust + '\'' +
                ", alt='" + alt + '\'' +
                ", kgvar='" + kgvar + '\'' +
                ", kgyok='" + kgyok + '\'' +
                ", homeLink='" + homeLink + '\'' +
                ", awayLink='" + awayLink + '\'' +
                '}';
    }

    /**
     * Two entries are equal when both kod and matchName match, and null equals null here through
     * Objects.equals. Every other field is ignored, so the same match with updated odds still
     * counts as equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Model_Bulten))
        {
            return false;
        }
        Model_Bulten bulten = (Model_Bulten) obj;
        return Objects.equals(getKod(), bulten.getKod()) &&
                Objects.equals(getMatchName(), bulten.getMatchName());
    }

    /**
     * This hashes the same two fields that equals compares, so equal entries always get the same
     * hash in hash-based collections.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(getKod(), getMatchName());
    }
}
