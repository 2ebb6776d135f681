/*
 * Pairs one Brand with its list of PkeRemote entries as a plain holder; the constructor stores
 * both references directly and the getters return them without copying.
 */
package com.example.kydzremotegenerator.entity.brandInfo;

import com.example.kydzremotegenerator.entity.Brand;
import com.example.kydzremotegenerator.entity.PkeRemote;

import java.util.List;

public class KYBrand {

    public Brand brand;
    public List<PkeRemote> remoteList;

    public KYBrand(Brand brand, List<PkeRemote> remoteList) {
        this.brand = brand;
        this.remoteList = remoteList;
    }

    @Override
    public String toString() {
        // Prints only the size of remoteList, not its entries, and throws NullPointerException if
        // brand or remoteList is null.
        return "KYBrand{" +
                "brand=" + brand.toString() +
                ", remoteList.size=" + remoteList.size() +
                '}';
    }

    public Brand getBrand() {
        return brand;
    }

    public List<PkeRemote> getRemoteList() {
        return remoteList;
    }
}
