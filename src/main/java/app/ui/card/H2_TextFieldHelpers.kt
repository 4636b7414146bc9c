package app.ui.card
