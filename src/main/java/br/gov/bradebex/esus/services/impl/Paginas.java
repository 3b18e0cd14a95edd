/*
 * What the services' lookups share: matching a value against the typed filter and cutting the page
 * the seletor asks for.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.Sexo;

import com.obdelix.seriet10.common.types.PageDTO;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;

public final class Paginas {

    private Paginas() {
    }

    /**
     * The seletor's page (index and size) of the items, with the count of them all.
     */
    public static <T> PageDTO<T> pagina(List<T> itens, BasePageSeletor seletor) {
        // A page length of zero or less puts every item on one page. For example, 25 items with
        // length 10 and index 2 give inicio 20 and fim 25.
        int tamanho = seletor.getPageLength() > 0 ? seletor.getPageLength() : itens.size();
        // Clamping to the size means an index past the end yields an empty page instead of an
        // out-of-range sublist.
        int inicio = Math.min(seletor.getPageIndex() * tamanho, itens.size());
        int fim = Math.min(inicio + tamanho, itens.size());
        // The sublist is copied so the page does not stay a view of the list. The count is that of
        // all the items, not of the page.
        return new PageDTO<T>(new ArrayList<T>(itens.subList(inicio, fim)), itens.size());
    }

    /**
     * Whether the text contains the filter, ignoring case and accents; a blank filter accepts all.
     */
    public static boolean contem(String texto, String filtro) {
        if (vazio(filtro)) {
            return true;
        }
        // Both sides are trimmed, lowercased and stripped of accents, so "sao" finds "São". A null
        // text never matches a non-blank filter.
        return texto != null && normalizar(texto).contains(normalizar(filtro));
    }

    /**
     * Whether any of the texts contains the filter.
     */
    public static boolean contemAlgum(String filtro, String... textos) {
        if (vazio(filtro)) {
            return true;
        }
        for (String texto : textos) {
            if (contem(texto, filtro)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the code is the filter's (a CNS, CBO, CNES, INE...); a blank filter accepts all.
     */
    public static boolean igual(String codigo, String filtro) {
        // The code must be exactly the filter, not merely contain it. Spaces around either side
        // and case are ignored, but accents are not.
        return vazio(filtro) || (codigo != null && codigo.trim().equalsIgnoreCase(filtro.trim()));
    }

    /**
     * Whether the date falls on the filter's day; a null filter accepts all.
     */
    public static boolean mesmoDia(Date data, Date filtro) {
        // The time of day is ignored. Two dates are compared by calendar day in the default time
        // zone.
        return filtro == null || (data != null && DateUtils.isSameDay(data, filtro));
    }

    /**
     * Whether a code (CID, CIAP, procedure) of the given sex suits the cidadão of the given sex:
     * those of AMBOS suit everyone, and a cidadão without sex or of undetermined sex accepts all.
     */
    public static boolean doSexo(Sexo doCodigo, Sexo doCidadao) {
        // A code of FEMININO is refused for a MASCULINO cidadão, but is accepted when the
        // cidadão's sex is null or INDETERMINADO.
        return doCidadao == null || doCidadao == Sexo.INDETERMINADO || doCodigo == Sexo.AMBOS || doCodigo == doCidadao;
    }

    public static boolean vazio(String texto) {
        return texto == null || texto.trim().isEmpty();
    }

    private static String normalizar(String texto) {
        // NFD splits each accented letter into the base letter plus a combining mark, and \p{M}
        // drops the marks, so "Ação" becomes "acao". Locale.ROOT keeps the lowercasing independent
        // of the default locale.
        String semAcento = Normalizer.normalize(texto.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return semAcento.toLowerCase(Locale.ROOT);
    }
}
