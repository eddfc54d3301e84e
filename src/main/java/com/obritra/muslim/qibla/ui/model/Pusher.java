/*
 * Carries an action string together with optional values: avg and max floats, distance and
 * currentDistance doubles, a speed, a tracking flag and a Location. Each constructor sets action
 * plus its own subset of these. Any field a constructor leaves out keeps its default of 0, false
 * or null until a setter is called.
 */
package com.obritra.muslim.qibla.ui.model;

import android.location.Location;

public class Pusher {
    private String action;

    /**
     * avg and max are floats while the distances and speed are doubles, so double values passed to
     * avg or max must be cast.
     */
    private float avg;

    public double getSpeed() {
        return Speed;
    }

    public void setSpeed(double speed) {
        Speed = speed;
    }

    private double Speed;

    public double getCurrentDistance() {
        return currentDistance;
    }

    public void setCurrentDistance(double currentDistance) {
        this.currentDistance = currentDistance;
    }

    private double currentDistance;

    public boolean isTrakingStart() {
        return isTrakingStart;
    }

    public void setTrakingStart(boolean trakingStart) {
        isTrakingStart = trakingStart;
    }

    private boolean isTrakingStart;

    public Pusher(String action) {
        this.action = action;

    }

    /**
     * Leaves currentDistance, speed, the flag and location at their defaults; use the
     * five-argument form to set currentDistance too.
     */
    public Pusher(String action, float avg, float max, double distance) {
        this.action = action;
        this.avg = avg;
        this.max = max;
        this.distance = distance;
    }

    public Pusher(String action, double distance) {
        this.action = action;
        this.distance = distance;
    }

    public Pusher(String action, float avg, float max, double distance, double currentDistance) {
        this.action = action;
        this.avg = avg;
        this.max = max;
        this.distance = distance;
        this.currentDistance = currentDistance;
    }

    public Pusher(String action, float avg, float max) {
        this.action = action;
        this.avg = avg;
        this.max = max;
    }

    /**
     * Sets only the action and the tracking flag; the numbers stay 0 and location stays null.
     */
    public Pusher(String action, boolean isTrakingStart) {
        this.action = action;
        this.isTrakingStart = isTrakingStart;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    private Location location;

    /**
     * Takes the speed after the location and leaves avg, max, both distances and the flag at their
     * defaults.
     */
    public Pusher(String action, Location location, double speed) {
        this.action = action;
        Speed = speed;
        this.location = location;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    private double distance;

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    private float max;

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
