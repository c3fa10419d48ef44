package com.draromex.education.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class TypeData implements Serializable {

    /**
     * An id left at 0 on insert is replaced by a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String title;

    public String image;

    public int is_income;

}
