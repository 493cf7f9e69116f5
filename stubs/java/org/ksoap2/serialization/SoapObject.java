// Stand-in for the ksoap2 client library: a SOAP element with its ordered child properties
// (strings, or SoapObjects for elements that hold elements).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo info) {
        return addProperty(info.name, info.value);
    }

    SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        // Prints the name followed by the value list, as name[a, b]; ksoap2 prints name{key=value;
        // ...}.
        return name + values;
    }
}
