// Stand-in for the ECG data type of the zjw health-data SDK (com.zjw.healthdata, not served by
// any registry). The app passes it between its ECG repository, model and upload call; the ECG
// report reads one sample's value (ecgData) from it.
// See stubs/README.md.
package com.zjw.healthdata.bean;

import java.io.Serializable;

public class EcgInfo implements Serializable {
    public double ecgData;
}
