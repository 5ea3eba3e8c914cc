/*
 * Holds one riddle, filled through setters; typeid can be set but has no getter here, so only the
 * face and the answer are read back.
 */
package com.models;

/**
 * One riddle: its face (mimian) and answer (midi).
 */
public class Miyu {
    private String mimian;
    private String midi;
    private int typeid;

    public String getMimian() {
        return mimian;
    }

    public void setMimian(String mimian) {
        this.mimian = mimian;
    }

    public String getMidi() {
        return midi;
    }

    public void setMidi(String midi) {
        this.midi = midi;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
