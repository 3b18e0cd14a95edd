/*
 * These tests check CompareUtils.isEqual on beans that do not override equals. Ficha and Item are
 * plain beans, so a match can only come from comparing their properties one by one and their lists
 * item by item. The tests also pin down how empty strings, null lists and null roots are treated.
 */
package br.gov.braretro.common.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompareUtilsTest {

    @Test
    void beansWithoutEqualsAreComparedPropertyByPropertyAndListsItemByItem() {
        assertTrue(CompareUtils.isEqual(ficha("Ana", 1, 2), ficha("Ana", 1, 2)));
        assertFalse(CompareUtils.isEqual(ficha("Ana", 1, 2), ficha("Ana", 1, 3)));
        // The same items in another order are unequal, so lists are compared by position.
        assertFalse(CompareUtils.isEqual(ficha("Ana", 1, 2), ficha("Ana", 2, 1)));
        // A list of a different length is unequal even though its shared prefix is empty.
        assertFalse(CompareUtils.isEqual(ficha("Ana", 1, 2), ficha("Ana")));
        assertFalse(CompareUtils.isEqual(ficha("Ana"), ficha("Bia")));
    }

    @Test
    void anEmptyValueIsEqualToNoValue() {
        // An empty name and a null name compare as equal.
        assertTrue(CompareUtils.isEqual(ficha(""), ficha(null)));
        Ficha semItens = ficha(null);
        // A null list compares as equal to an empty list.
        semItens.setItens(null);
        assertTrue(CompareUtils.isEqual(semItens, ficha(null)));
        assertTrue(CompareUtils.isEqual(null, null));
        // A null root matches only another null. In the same way, Boolean.FALSE is not treated as
        // an empty value equal to null.
        assertFalse(CompareUtils.isEqual(ficha(null), null));
        assertFalse(CompareUtils.isEqual(Boolean.FALSE, null));
    }

    /**
     * Items are added through getItens(), which relies on the list starting out non-null.
     */
    private static Ficha ficha(String nome, Integer... itens) {
        Ficha ficha = new Ficha();
        ficha.setNome(nome);
        for (Integer valor : itens) {
            Item item = new Item();
            item.setValor(valor);
            ficha.getItens().add(item);
        }
        return ficha;
    }

    public static class Ficha {
        private String nome;
        private List<Item> itens = new ArrayList<Item>();

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }

        public List<Item> getItens() {
            return itens;
        }

        public void setItens(List<Item> itens) {
            this.itens = itens;
        }
    }

    public static class Item {
        private Integer valor;

        public Integer getValor() {
            return valor;
        }

        public void setValor(Integer valor) {
            this.valor = valor;
        }
    }
}
