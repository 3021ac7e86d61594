/*
 * Carries one event's data: identifiers, team names, a long event date, seven double values and
 * two URL strings, plus a nested CompetitionModel. It is Serializable. Identity rests on eventId
 * alone, so collections and comparisons treat two instances with the same eventId as the same
 * event, whatever their other fields hold. toString prints the flat fields for logging but leaves
 * out the nested competition.
 */
package com.privavel.iddaaskoranaliz.Models;

import java.io.Serializable;
import java.util.Objects;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape; adding
 * or removing fields changes it, and data serialized before such a change then fails to read back.
 */
public class BultenModel implements Serializable {

    /**
     * The only field that equals and hashCode use.
     */
    private int eventId;
    private int brId;
    private String homeName;
    private String awayName;
    private int sportId;
    private int mbc;
    private long eventDate;
    /**
     * These doubles default to 0.0, so an unset value cannot be told apart from a real zero.
     */
    private double msAltOran;
    private double msUstOran;
    private double msSonuc0;
    private double msSonuc1;
    private double msSonuc2;
    private double msKgVar;
    private double msKgYok;
    private int competitionId;
    private String alternatifAnalizUrl;
    private String analizUrl;
    /**
     * Must stay Serializable itself, as CompetitionModel is now; otherwise serializing a
     * BultenModel with a competition set throws NotSerializableException.
     */
    private CompetitionModel competition;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getBrId() {
        return brId;
    }

    public void setBrId(int brId) {
        this.brId = brId;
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

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getMbc() {
        return mbc;
    }

    public void setMbc(int mbc) {
        this.mbc = mbc;
    }

    public long getEventDate() {
        return eventDate;
    }

    public void setEventDate(long eventDate) {
        this.eventDate = eventDate;
    }

    public double getMsAltOran() {
        return msAltOran;
    }

    public void setMsAltOran(double msAltOran) {
        this.msAltOran = msAltOran;
    }

    public double getMsUstOran() {
        return msUstOran;
    }

    public void setMsUstOran(double msUstOran) {
        this.msUstOran = msUstOran;
    }

    public double getMsSonuc0() {
        return msSonuc0;
    }

    public void setMsSonuc0(double msSonuc0) {
        this.msSonuc0 = msSonuc0;
    }

    public double getMsSonuc1() {
        return msSonuc1;
    }

    public void setMsSonuc1(double msSonuc1) {
        this.msSonuc1 = msSonuc1;
    }

    public double getMsSonuc2() {
        return msSonuc2;
    }

    public void setMsSonuc2(double msSonuc2) {
        this.msSonuc2 = msSonuc2;
    }

    public double getMsKgVar() {
        return msKgVar;
    }

    public void setMsKgVar(double msKgVar) {
        this.msKgVar = msKgVar;
    }

    public double getMsKgYok() {
        return msKgYok;
    }

    public void setMsKgYok(double msKgYok) {
        this.msKgYok = msKgYok;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public String getAnalizUrl() {
        return analizUrl;
    }

    public void setAnalizUrl(String analizUrl) {
        this.analizUrl = analizUrl;
    }

    public CompetitionModel getCompetition() {
        return competition;
    }

    public void setCompetition(CompetitionModel competition) {
        this.competition = competition;
    }

    public String getAlternatifAnalizUrl() {
        return alternatifAnalizUrl;
    }

    public void setAlternatifAnalizUrl(String alternatifAnalizUrl) {
        this.alternatifAnalizUrl = alternatifAnalizUrl;
    }

    @Override
    public String toString() {
        return "BultenModel{" +
                "eventId=" + eventId +
                ", brId=" + brId +
                ", homeName='" + homeName + '\'' +
                ", awayName='" + awayName + '\'' +
                ", sportId=" + sportId +
                ", mbc=" + mbc +
                ", eventDate=" + eventDate +
                ", msAltOran=" + msAltOran +
                ", msUstOran=" + msUstOran +
                ", msSonuc0=" + msSonuc0 +
                ", msSonuc1=" + msSonuc1 +
                ", msSonuc2=" + msSonuc2 +
                ", msKgVar=" + msKgVar +
                ", msKgYok=" + msKgYok +
                ", competitionId=" + competitionId +
                ", alternatifAnalizUrl=" + alternatifAnalizUrl +
                ", analizUrl='" + analizUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a
        // BultenModel, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        BultenModel that = (BultenModel) o;
        // Names, dates and the double values are ignored, so two copies of one event with
        // different values compare equal, and contains or indexOf also finds an outdated copy.
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        // Hashes only eventId to match equals; Objects.hash over one int gives 31 plus that value,
        // so eventId 100 hashes to 131.
        return Objects.hash(eventId);
    }
}
