package com.banking.certification.httpinfo;

import com.google.gson.JsonElement;

/**
 * Reply that carries only a status, or a yes/no answer in Data (GetVideoStatus, GetExamStatus).
 * Data stays untyped so replies whose Data is an object, a string or absent still parse.
 */
public class PublicInfo {

    private int code;
    private String message;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only when Data is the JSON boolean true.
     */
    public boolean isData() {
        return data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isBoolean()
                && data.getAsBoolean();
    }
}
