package br.ufsc.bridge.pec.backend.common.recursos;

import java.io.Serializable;

/**
 * A resource of the system whose access is controlled, identified by its uri (e.g.
 * "cds.cadastroIndividual"). Two resources with the same uri are the same resource.
 */
public class SimpleResource implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String uri;

    public SimpleResource(final String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public boolean equals(final Object obj) {
        // The uri must not be null, because equals and hashCode call it. Comparing by uri alone is
        // what lets sets drop duplicate grants.
        return obj instanceof SimpleResource && uri.equals(((SimpleResource) obj).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
