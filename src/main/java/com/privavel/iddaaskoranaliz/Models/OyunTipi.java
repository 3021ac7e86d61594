package com.privavel.iddaaskoranaliz.Models;

public enum  OyunTipi
{
    Futbol(1),
    Basketbol(2);
    /**
     * These values match the adapterType values used by Adapter_Bulten's layout choice (1 and 2).
     */
    private final int rawValue;

    // Enum constructor
    OyunTipi(int rawValue) {
        this.rawValue = rawValue;
    }

    // Getter to retrieve the raw Int value
    public int getRawValue() {
        return rawValue;
    }
}
