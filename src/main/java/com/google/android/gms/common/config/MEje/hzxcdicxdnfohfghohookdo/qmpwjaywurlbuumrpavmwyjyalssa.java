/*
 * Holds five public int constants with fixed values; nothing in this class reads or uses them.
 */
package com.google.android.gms.common.config.MEje.hzxcdicxdnfohfghohookdo;

public final class qmpwjaywurlbuumrpavmwyjyalssa {
	public static final int LXBMRDMONM = 532221725;
	public static final int AICKTTGCPE = -2049661991;
	public static final int PKQZCLJMXR = 1576393691;
	public static final int KRQNATPIIS = 23717662;
	public static final int HVYLGRXUEP = -930479259;
}
