/*
 * Ties a match code to the home and away team links. The constructor sets all three values, and
 * setters can replace them later.
 */
package com.privavel.iddaaskoranaliz.Models;

public class Model_Takim_Link
{
    private String macKodu;
    private String homeLink;
    private String awayLink;
    public Model_Takim_Link(String macKodu, String homeLink, String awayLink)
    {
        this.macKodu = macKodu;
        this.homeLink = homeLink;
        this.awayLink = awayLink;
    }

    public String getMacKodu() {
        return macKodu;
    }

    public void setMacKodu(String macKodu) {
        this.macKodu = macKodu;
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
}
