package br.gov.braretro.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringEncryptorTest {

    @Test
    void encryptedParametersComeBackAsTheyWereAndThePathStaysReadable() {
        String url = "/user/cds/cadastroIndividual/detail?mode=EDIT&id=12&nome=Jos%C3%A9";

        String encrypted = StringEncryptor.encryptUrlParameters(url);

        assertTrue(encrypted.startsWith("/user/cds/cadastroIndividual/detail?"));
        assertFalse(encrypted.contains("mode=") || encrypted.contains("id=12"));
        assertEquals(url, StringEncryptor.decryptUrlParameters(encrypted));
    }

    @Test
    void aFragmentThatWasNotEncryptedIsGivenBackUnchanged() {
        assertEquals("/user/cds?mode=EDIT", StringEncryptor.decryptUrlParameters("/user/cds?mode=EDIT"));
        assertEquals("/user/cds", StringEncryptor.decryptUrlParameters("/user/cds"));
        assertEquals("/user/cds?~naoCifrado", StringEncryptor.decryptUrlParameters("/user/cds?~naoCifrado"));
        assertNull(StringEncryptor.decryptUrlParameters(null));
        // without parameters there is nothing to hide
        assertEquals("/user/cds", StringEncryptor.encryptUrlParameters("/user/cds"));
    }
}
