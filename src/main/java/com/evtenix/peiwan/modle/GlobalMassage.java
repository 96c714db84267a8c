package com.evtenix.peiwan.modle;

public class GlobalMassage {
    private static GlobalMassage globalMassage;
    /**
     * Starts true and is shared app-wide through getInStance().
     */
    public  boolean isCanShowDialog=true;

    public static GlobalMassage getInStance() {
        if(globalMassage==null){
            globalMassage=new GlobalMassage();
        }
        return globalMassage;
    }
}
