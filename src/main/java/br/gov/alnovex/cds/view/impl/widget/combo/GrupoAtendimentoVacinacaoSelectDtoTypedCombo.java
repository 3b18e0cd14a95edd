/*
 * Adapts GrupoAtendimentoVacinacaoSelectDto rows to a typed combo, identifying each row by its id
 * converted with castToString and showing only its nome. It overrides no provider method, so list
 * options come from TypedComboInput unchanged.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;

import com.lantanor.util.StringUtils;

public class GrupoAtendimentoVacinacaoSelectDtoTypedCombo extends TypedComboInput<GrupoAtendimentoVacinacaoSelectDto> {
    public GrupoAtendimentoVacinacaoSelectDtoTypedCombo(Attributes attrs){
        super(attrs);
    }

    @Override
    protected String getCodeValue(GrupoAtendimentoVacinacaoSelectDto row){
        return StringUtils.castToString(row.getId());
    }

    @Override
    protected String getTextValue(GrupoAtendimentoVacinacaoSelectDto row){
        return row.getNome();
    }

    public Class<GrupoAtendimentoVacinacaoSelectDto> getTypeClass(){
        return GrupoAtendimentoVacinacaoSelectDto.class;
    }
}
