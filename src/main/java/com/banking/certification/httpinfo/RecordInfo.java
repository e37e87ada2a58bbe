/*
 * Declares an empty class with no fields or methods.
 */
package com.banking.certification.httpinfo;

public class RecordInfo {
}
