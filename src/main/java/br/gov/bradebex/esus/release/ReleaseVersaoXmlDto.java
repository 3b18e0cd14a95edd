package br.gov.bradebex.esus.release;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The release notes read from the release XML, in the order of the file.
 */
public class ReleaseVersaoXmlDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty, not null. The reader adds cards directly, and a file with no release gives an
     * empty list.
     */
    private List<ReleaseVersaoCardDto> releases = new ArrayList<ReleaseVersaoCardDto>();

    public List<ReleaseVersaoCardDto> getReleases() {
        return releases;
    }

    public void setReleases(final List<ReleaseVersaoCardDto> releases) {
        this.releases = releases;
    }
}
