package app.social3
