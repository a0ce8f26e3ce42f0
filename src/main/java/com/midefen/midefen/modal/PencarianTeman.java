/*
 * Reply of cariteman, holding a value string plus the People list exposed by getResult.
 */
package com.midefen.midefen.modal;

import java.util.List;

public class PencarianTeman {
    public String value;
    List<People> result;

    public PencarianTeman(){}

    public List<People> getResult(){
        return result;
    }

}
