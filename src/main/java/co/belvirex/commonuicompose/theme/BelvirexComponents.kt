package co.belvirex.commonuicompose.theme

import androidx.compose.ui.graphics.Color

data class BelvirexComponents(
    val bottomNav: BottomNavBarComponent = BottomNavBarComponent(),
)

data class BottomNavBarComponent(
    val tabActiveColor: Color = Color(0xFF1E3A5F),
    val tabDefaultColor: Color = Color(0xFF8A8A8A),
    val tabBarBackgroundColor: Color = Color(0xFFFFFFFF),
)
