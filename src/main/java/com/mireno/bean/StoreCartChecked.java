/*
 * Groups cart item ids under one store id, using a public, mutable list that starts empty.
 * Equality depends only on storeId, so List lookups such as contains or indexOf find a store's
 * entry whatever items it holds.
 */
package com.mireno.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreCartChecked implements Serializable{

    private static final long serialVersionUID = 5035298927109083116L;

    public String storeId;
    
    public List<String> cartItemIdList = new ArrayList<String>();

    public StoreCartChecked(){
        
    }
    public StoreCartChecked(String storeId){
        this.storeId = storeId;
    }
    
    
    /**
     * True only for the same object, or the same class with both storeIds non-null and equal; two
     * distinct instances with null storeId are never equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean truth = false;
        if (this == o){
            truth = true;
        }else if (o != null && getClass() == o.getClass()){
            StoreCartChecked person = (StoreCartChecked) o;

            if (person.storeId != null && storeId != null)
                truth = person.storeId.equals(storeId);
        }
        
        return truth;
    }
    

}
