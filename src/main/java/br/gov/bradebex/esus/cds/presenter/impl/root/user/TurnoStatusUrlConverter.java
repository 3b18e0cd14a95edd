/*
 * Converts a TurnoStatusFilterItem to and from a three-character URL value holding one '1' or '0'
 * flag each for manha, tarde and noite, in that order.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user;

import br.gov.braretro.presenter.impl.binder.converter.UrlConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.TurnoStatusFilterItem;

public class TurnoStatusUrlConverter implements UrlConverter<TurnoStatusFilterItem> {

    public Class<TurnoStatusFilterItem> getAttributeType() {
        return TurnoStatusFilterItem.class;
    }

    @Override
    public TurnoStatusFilterItem convertToAttributeType(String urlValue) {
        TurnoStatusFilterItem statusAtendimentoFilterItem = new TurnoStatusFilterItem();

        // Only a value of exactly three characters is parsed, and any character other than '1'
        // counts as false; "101" sets manha true, tarde false, noite true. Any other length leaves
        // the new item untouched, and a null value throws.
        if(urlValue.length() ==  3){
            statusAtendimentoFilterItem.setIsManha(urlValue.charAt(0) == '1');
            statusAtendimentoFilterItem.setIsTarde(urlValue.charAt(1) == '1');
            statusAtendimentoFilterItem.setIsNoite(urlValue.charAt(2) == '1');
        }
        return statusAtendimentoFilterItem;
    }

    @Override
    public String convertToUrlType(TurnoStatusFilterItem status) {
        String urlValue = "";
        // A null flag is written as '0', so manha true, tarde null, noite false gives "100", which
        // reads back with tarde false rather than null.
        urlValue += (Boolean.TRUE.equals(status.getIsManha()) ? "1" : "0");
        urlValue += (Boolean.TRUE.equals(status.getIsTarde()) ? "1" : "0");
        urlValue += (Boolean.TRUE.equals(status.getIsNoite()) ? "1" : "0");

        return urlValue;
    }

}
