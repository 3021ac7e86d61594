/*
 * Serializable holder for the competition nested in BultenModel: an int id, short and long names,
 * an image URL, a sport id, and the fields p and cRef. There is no logic; every getter returns
 * what its setter stored.
 */
package com.privavel.iddaaskoranaliz.Models;

import java.io.Serializable;

public class CompetitionModel implements Serializable {
    private int id;
    private String cShortName;
    private int p;
    private String cImageUrl;
    /**
     * Kept as a String while BultenModel stores sportId as an int, so comparing the two needs a
     * conversion.
     */
    private String cSportId;
    private String cLongName;
    private int cRef;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getcShortName() {
        return cShortName;
    }

    public void setcShortName(String cShortName) {
        this.cShortName = cShortName;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public String getcImageUrl() {
        return cImageUrl;
    }

    public void setcImageUrl(String cImageUrl) {
        this.cImageUrl = cImageUrl;
    }

    public String getcSportId() {
        return cSportId;
    }

    public void setcSportId(String cSportId) {
        this.cSportId = cSportId;
    }

    public String getcLongName() {
        return cLongName;
    }

    public void setcLongName(String cLongName) {
        this.cLongName = cLongName;
    }

    public int getcRef() {
        return cRef;
    }

    public void setcRef(int cRef) {
        this.cRef = cRef;
    }
}
