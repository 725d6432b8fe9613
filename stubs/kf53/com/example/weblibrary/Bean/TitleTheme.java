// Stand-in for the 53KF customer-service chat SDK (com.example.weblibrary, x, y, z; private, not in any registry): an outside host.
package com.example.weblibrary.Bean;

public enum TitleTheme {
    black, white
}
