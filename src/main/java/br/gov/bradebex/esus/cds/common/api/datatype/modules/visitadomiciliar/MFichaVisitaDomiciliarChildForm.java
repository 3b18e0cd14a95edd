/*
 * Typed property keys for FichaVisitaDomiciliarChildForm, reached from the static meta root. Every
 * property of the form has a key: plain values as final fields built once per instance, the motive
 * list as a MetaList, and tipoDeImovel and cpfCns as methods that build a new key on each call.
 * The string names must match the form's bean properties, so renaming a field there means changing
 * the string here.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;
import br.gov.bradebex.esus.enums.TipoGlicemiaDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaVisitaDomiciliarChildForm: one typed key per property that the screens bind.
 */
public class MFichaVisitaDomiciliarChildForm extends MetaField<FichaVisitaDomiciliarChildForm> {

    /**
     * Root key with neither parent nor name; the field keys below hang off each instance, this one
     * included.
     */
    public static final MFichaVisitaDomiciliarChildForm meta = new MFichaVisitaDomiciliarChildForm(null, null);

    /**
     * Each key pairs the property name with the Java type of the field, which must agree with the
     * form's getter: codigoAtendimento is Integer on both sides.
     */
    public final MetaField<Integer> codigoAtendimento = new MetaField<Integer>(this, "codigoAtendimento", Integer.class);
    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<String> microArea = new MetaField<String>(this, "microArea", String.class);
    public final MetaField<Boolean> foraArea = new MetaField<Boolean>(this, "foraArea", Boolean.class);
    public final MetaField<String> numeroProntuario = new MetaField<String>(this, "numeroProntuario", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    public final MetaField<Boolean> dataNascimentoSexoRequired = new MetaField<Boolean>(this, "dataNascimentoSexoRequired", Boolean.class);
    public final MetaField<Boolean> statusVisitaCompartilhadaOutroProfissional = new MetaField<Boolean>(this, "statusVisitaCompartilhadaOutroProfissional", Boolean.class);
    /**
     * MetaList rather than MetaField because the property is a List; the element type
     * MotivoVisitaDbEnum is passed, not List.class.
     */
    public final MetaList<MotivoVisitaDbEnum> motivoVisitaDbEnum = new MetaList<MotivoVisitaDbEnum>(this, "motivoVisitaDbEnum", MotivoVisitaDbEnum.class);
    public final MetaField<Boolean> motivoRequired = new MetaField<Boolean>(this, "motivoRequired", Boolean.class);
    public final MetaField<DesfechoDbEnum> desfechoDbEnum = new MetaField<DesfechoDbEnum>(this, "desfechoDbEnum", DesfechoDbEnum.class);
    public final MetaField<Double> pesoAcompanhamentoNutricional = new MetaField<Double>(this, "pesoAcompanhamentoNutricional", Double.class);
    public final MetaField<Double> alturaAcompanhamentoNutricional = new MetaField<Double>(this, "alturaAcompanhamentoNutricional", Double.class);
    public final MetaField<Integer> pressaoSistolica = new MetaField<Integer>(this, "pressaoSistolica", Integer.class);
    public final MetaField<Integer> pressaoDiastolica = new MetaField<Integer>(this, "pressaoDiastolica", Integer.class);
    public final MetaField<Double> temperatura = new MetaField<Double>(this, "temperatura", Double.class);
    public final MetaField<Integer> glicemia = new MetaField<Integer>(this, "glicemia", Integer.class);
    public final MetaField<TipoGlicemiaDbEnum> tipoGlicemia = new MetaField<TipoGlicemiaDbEnum>(this, "tipoGlicemia", TipoGlicemiaDbEnum.class);
    /**
     * latitude and longitude are keyed separately, as they are separate fields of the form.
     */
    public final MetaField<Double> latitude = new MetaField<Double>(this, "latitude", Double.class);
    public final MetaField<Double> longitude = new MetaField<Double>(this, "longitude", Double.class);
    public final MetaField<String> uuidOrigemCadastroDomiciliar = new MetaField<String>(this, "uuidOrigemCadastroDomiciliar", String.class);
    public final MetaField<Boolean> validacaoCompleta = new MetaField<Boolean>(this, "validacaoCompleta", Boolean.class);

    public MFichaVisitaDomiciliarChildForm(MetaField<?> parent, String name) {
        super(parent, name, FichaVisitaDomiciliarChildForm.class);
    }

    /**
     * A new MetaField is built on every call, so two calls return distinct objects for the same
     * property.
     */
    public MetaField<TipoImovelSelectDto> tipoDeImovel() {
        return new MetaField<TipoImovelSelectDto>(this, "tipoDeImovel", TipoImovelSelectDto.class);
    }

    /**
     * Same pattern as tipoDeImovel: a fresh key per call, typed as CpfCnsValue.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }
}
