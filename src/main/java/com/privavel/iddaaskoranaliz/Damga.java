/*
 * Declares an empty public class with no fields or methods.
 */
package com.privavel.iddaaskoranaliz;

public class Damga {
}
