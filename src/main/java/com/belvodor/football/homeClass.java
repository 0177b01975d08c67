/*
 * Holds an id and a name as mutable Strings, where getName and setName read and write the
 * SubjectName field.
 */
package com.belvodor.football;

public class homeClass {


    String Id;
    String SubjectName;


    public String getName() {
        return SubjectName;
    }

    public void setName(String name) {
        this.SubjectName = name;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

}
