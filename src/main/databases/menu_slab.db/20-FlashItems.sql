-- Flash card decks of the phone screen NewClassFlash: _title is the deck name shown in the list and the name of
-- its icon drawable; _view is the prefix of its drawables (<view>00index header, <view>00qc<n> front,
-- <view>00ac<n> back); _totalcount is the number of cards. The "FAQ" deck opens FlashFormulae instead.
CREATE TABLE FlashItems (_id INTEGER PRIMARY KEY, _title TEXT, _view TEXT, _totalcount INTEGER);
INSERT INTO FlashItems VALUES (1, 'colors', 'colors', 4);
INSERT INTO FlashItems VALUES (2, 'shapes', 'shapes', 3);
INSERT INTO FlashItems VALUES (3, 'numbers', 'numbers', 3);
INSERT INTO FlashItems VALUES (4, 'FAQ', 'faq', 1);
