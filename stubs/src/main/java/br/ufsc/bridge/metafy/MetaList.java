/*
 * Stand-in for the metafy library (br.ufsc.bridge.metafy), which no registry serves: the key of a
 * list property, knowing the type of its elements.
 */
package br.ufsc.bridge.metafy;

import java.util.List;

public class MetaList<E> extends MetaField<List<E>> {

    private final Class<E> elementType;

    public MetaList(MetaField<?> parent, String name, Class<E> elementType) {
        super(parent, name, List.class);
        this.elementType = elementType;
    }
}
