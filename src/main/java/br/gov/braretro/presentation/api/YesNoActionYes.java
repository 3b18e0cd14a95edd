/*
 * O que roda quando o usuário confirma uma pergunta; recusar não faz nada.
 */
package br.gov.braretro.presentation.api;

@FunctionalInterface
public interface YesNoActionYes {

    void yes();
}
