/*
 * Holds a grade's Id and Name, both set by the constructor. Neither field sends a change notice,
 * so a bound row shows a new Name only when it is bound again.
 */
package com.solvirix.scientificstudy.Base.Model;

import androidx.databinding.BaseObservable;

/**
 * A grade or class by id and name. Observable, as the r_master_grade row binds Name.
 */
public class ClassModel extends BaseObservable {
    public int Id;
    public String Name;

    public ClassModel(int Id, String Name) {
        this.Id = Id;
        this.Name = Name;
    }
}
