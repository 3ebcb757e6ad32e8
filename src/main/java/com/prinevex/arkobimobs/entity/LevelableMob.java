package com.prinevex.arkobimobs.entity;

/**
 * Interfaz que deben implementar todos los mobs que usan el sistema de niveles.
 * Permite obtener el nivel del mob desde cualquier lugar sin conocer la clase específica.
 */
public interface LevelableMob {

    /**
     * Retorna el nivel del mob
     *
     * @return el nivel actual del mob
     */
    int getMobLevel();
}
